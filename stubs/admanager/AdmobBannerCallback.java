// Stand-in for the maker's ad module's wrapper that passes AdMob banner events on to the app's
// high-level callback.
package admanager;

import com.google.android.gms.ads.LoadAdError;

import adcallbacks.BannerLoadCallback;
import callbacks.FullScreenAdCallback;

public class AdmobBannerCallback extends BannerLoadCallback {
    private final FullScreenAdCallback callback;

    public AdmobBannerCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad();
    }
}
