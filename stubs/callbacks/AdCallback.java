// Stand-in for the maker's ad module's AppLovin MAX callback with load and show events: no-ops.
package callbacks;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import tracking.AdEventListener;

public class AdCallback extends AdEventListener {
    public void onAdFailedToLoad(MaxError error) {
    }

    public void onAdFailedToShow(MaxError error) {
    }

    public void onNativeAdLoaded(MaxNativeAdView view) {
    }

    public void onAdSplashReady() {
    }
}
