// Stand-in for the maker's ad module's wrapper that passes AdMob splash events on to the app's
// high-level callback.
package admanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adcallbacks.SplashShowCallback;
import callbacks.FullScreenAdCallback;

public class SplashAdCallback extends SplashShowCallback {
    private final FullScreenAdCallback callback;

    public SplashAdCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }

    @Override
    public void onAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad();
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        callback.onAdFailedToShow();
    }
}
