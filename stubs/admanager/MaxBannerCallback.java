// Stand-in for the maker's ad module's wrapper that passes AppLovin MAX banner events on to the
// app's high-level callback.
package admanager;

import com.applovin.mediation.MaxError;

import adflow.BannerCallback;
import callbacks.FullScreenAdCallback;

public class MaxBannerCallback extends BannerCallback {
    private final FullScreenAdCallback callback;

    public MaxBannerCallback(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(MaxError error) {
        callback.onAdFailedToLoad();
    }
}
