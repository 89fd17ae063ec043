package image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import image.model.GlideUrl;
import image.model.ModelCache;
import image.model.ModelLoader;
import image.model.ModelLoaderFactory;
import image.model.MultiModelLoaderFactory;
import image.options.Option;
import image.options.Options;
import image.util.LruCache;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpGlideUrlLoader implements ModelLoader {

    /**
     * Requests wait 2500 ms unless the options override this value.
     */
    public static final Option<Integer> TIMEOUT_MS = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) obj;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        // With a cache, equal URLs resolve to the first instance stored, so repeated loads share
        // one GlideUrl.
        if (modelCache != null) {
            ModelCache.ModelKey key = ModelCache.ModelKey.get(url);
            LruCache cache = modelCache.cache;
            Object cached = cache.get(key);
            // The lookup key goes back to the shared queue for reuse. The queue is shared across
            // threads, hence the lock.
            ArrayDeque arrayDeque = ModelCache.ModelKey.KEY_QUEUE;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                // A fresh key is taken on a miss because the lookup key was already handed back
                // above.
                cache.put(ModelCache.ModelKey.get(url), url);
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
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(cache);
        }
    }
}
