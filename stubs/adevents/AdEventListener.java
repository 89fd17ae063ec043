// Stand-in for the maker's ad module's low-level AdMob callback: no-op events.
package adevents;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdEventListener {
    public void onNextAction() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onInterstitialLoad(InterstitialAd ad) {
    }

    public void onNativeAdLoaded(NativeAd ad) {
    }
}
