/*
 * Serves small image requests for URIs from the platform media-store thumbnails through Glide's
 * ThumbFetcher. handles accepts URIs that pass the E check and have no "video" path segment,
 * leaving those to the video loader. buildLoadData returns null when the size does not fit a
 * thumbnail, so the request goes to other registered loaders.
 */
package image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

public final class MediaStoreImageLoader implements ModelLoader {

    public final Context context;

    public MediaStoreImageLoader(Context context) {
        // Keeps only the application context, so the loader never holds an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return com.vungle.warren.utility.e_2.E(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        boolean fitsThumbnail = true;
        // A thumbnail needs an explicit size within 512x384; Integer.MIN_VALUE is Glide's
        // original-size marker. For example 400x300 passes, while 600x300 or an original-size
        // request yields null.
        if (!(width != Integer.MIN_VALUE) || !(height != Integer.MIN_VALUE) || width > 512 || height > 384) {
            fitsThumbnail = false;
        }
        ModelLoader.LoadData loadData = null;
        if (fitsThumbnail) {
            // The URI alone forms the source key, so any size under the limit maps to the same
            // key.
            ObjectKey key = new ObjectKey(uri);
            Context appContext = this.context;
            loadData = new ModelLoader.LoadData<>(key, ThumbFetcher.buildImageFetcher(appContext, uri));
        }
        return loadData;
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;


        public Factory(Context context) {
            // Stored as given; each loader built from it switches to the application context.
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }
}
