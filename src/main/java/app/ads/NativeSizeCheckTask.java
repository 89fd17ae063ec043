/*
 * A Runnable that, only in debug builds and only when the manager has a context, measures a native
 * ad's media view. It logs the 120 dp minimum and the measured size, and shows a toast when either
 * side falls below that minimum.
 */
package app.ads;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAdView;

import config.AdConfig;

/**
 * Task check size media view from native ad
 */
public final class NativeSizeCheckTask implements Runnable {
    public final InterstitialManager manager;
    public final NativeAdView adView;

    public NativeSizeCheckTask(InterstitialManager manager, NativeAdView adView) {
        this.manager = manager;
        this.adView = adView;
    }

    @Override
    public final void run() {
        if (manager.context != null && AdConfig.debug) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so on a screen with density 2.0 the minimum
            // is 240 pixels.
            float sizeMin = TypedValue.applyDimension(1, 120, manager.context.getResources().getDisplayMetrics());
            Log.e("AdsKit", "Native sizeMin: " + sizeMin);
            Log.e("AdsKit", "Native w/h media : "
                    + adView.getMediaView().getWidth() + "/"
                    + adView.getMediaView().getHeight());
            // One short side is enough: on that screen a 300 by 200 pixel view triggers the toast,
            // because 200 is below 240.
            if (adView.getMediaView().getWidth() < sizeMin || adView.getMediaView().getHeight() < sizeMin) {
                Toast.makeText(manager.context, "Size media native not valid", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
