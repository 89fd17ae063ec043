/*
 * Turns a GlideUrl into Glide load data backed by an HttpUrlFetcher. When a model cache is
 * present, an equal URL already in the cache is reused, so repeated requests share one instance.
 * Factory owns one cache and passes it to every loader it builds, so those loaders share it. The
 * fetch timeout comes from the request Options.
 */
package image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements ModelLoader {

    /**
     * A memory-only option read on each request; Options without it set yield the 2500 ms default.
     */
    public static final Option<Integer> TIMEOUT_MS = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) obj;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        // With no cache the URL passes through unchanged. Entries use 0,0 dimensions, so the
        // requested size never splits one URL into separate entries.
        if (modelCache != null) {
            GlideUrl cachedUrl = modelCache.get(url, 0, 0);
            if (cachedUrl == null) {
                modelCache.put(url, 0, 0, url);
            } else {
                url = cachedUrl;
            }
        }
        int intValue = ((Integer) options.get(TIMEOUT_MS)).intValue();
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, intValue));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl url = (GlideUrl) obj;
        // Accepts every GlideUrl; a model of any other type still fails the cast with
        // ClassCastException.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once per factory and shared by each loader that build returns.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(cache);
        }

        @Override
        public final void teardown() {
        }
    }
}
