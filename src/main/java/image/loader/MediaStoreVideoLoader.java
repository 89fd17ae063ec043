/*
 * Serves small video requests from the platform media-store video thumbnails through Glide's
 * ThumbFetcher. handles accepts URIs that pass the E check and contain a "video" path segment, the
 * opposite split from the image loader. buildLoadData returns null, so other loaders take the
 * request, when the size is too large or original, or when the options name any frame other than
 * the default.
 */
package image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

public final class MediaStoreVideoLoader implements ModelLoader {

    public final Context context;

    public MediaStoreVideoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return com.vungle.warren.utility.e_2.E(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;
        boolean fitsThumbnail = true;
        // Same 512x384 limit as the image loader: 320x240 passes, while 1024x768 or
        // Integer.MIN_VALUE (original size) returns null.
        if (!(width != Integer.MIN_VALUE) || !(height != Integer.MIN_VALUE) || width > 512 || height > 384) {
            fitsThumbnail = false;
        }
        if (!fitsThumbnail) {
            return null;
        }
        // only a request for the default frame (-1) is served from the thumbnail store
        Long targetFrame = options.get(VideoDecoder.TARGET_FRAME);
        // A null TARGET_FRAME is treated like a specific frame and also returns null.
        if (targetFrame == null || targetFrame.longValue() != -1) {
            return null;
        }
        ObjectKey key = new ObjectKey(uri);
        Context appContext = this.context;
        // Keyed by the URI alone, so size and frame options never change the source key.
        return new ModelLoader.LoadData<>(key, ThumbFetcher.buildVideoFetcher(appContext, uri));
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }
}
