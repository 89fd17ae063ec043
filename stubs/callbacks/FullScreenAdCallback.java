// Stand-in for the maker's ad module's high-level ad callback: the app overrides what it needs,
// every other event is a no-op.
package callbacks;

import ads.pool.InterstitialAdHolder;
import ads.pool.NativeAdHolder;

public class FullScreenAdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdConsumed() {
    }

    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
    }

    public void onInterstitialLoaded(InterstitialAdHolder interstitialAd) {
    }
}
