// Stand-in for the maker's ad module's wrapper that passes AppLovin MAX splash events on to the
// app's high-level callback.
package admanager;

import com.applovin.mediation.MaxError;

import callbacks.FullScreenAdCallback;

public class SplashAdListener extends adflow.SplashAdCallback {
    private final FullScreenAdCallback callback;

    public SplashAdListener(FullScreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }

    @Override
    public void onAdFailedToLoad(MaxError error) {
        callback.onAdFailedToLoad();
    }

    @Override
    public void onAdFailedToShow(MaxError error) {
        callback.onAdFailedToShow();
    }
}
