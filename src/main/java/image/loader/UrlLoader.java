/*
 * Adapts java.net.URL models to the GlideUrl pipeline. Each URL is wrapped in a GlideUrl and
 * handed to whatever GlideUrl-to-InputStream loader the registry supplies, so fetching, caching
 * and timeouts are the delegate's. Factory resolves that delegate through MultiModelLoaderFactory
 * when it builds the loader.
 */
package image.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        return this.delegate.buildLoadData(new GlideUrl((URL) obj), width, height, options);
    }

    @Override
    public final boolean handles(Object obj) {
        URL url = (URL) obj;
        // Accepts every URL without consulting the delegate's own handles.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
