/*
 * Holds an interstitial ad loaded through either the AppLovin MAX SDK or the Google Mobile Ads
 * SDK, with its load state kept in the inherited value field.
 */
package ads.pool;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder extends AdPool {
    public MaxInterstitialAd maxInterstitialAd;
    public InterstitialAd interstitialAd;

    public InterstitialAdHolder() {
        super(0);
    }

    // Ad holders are not pooled
    @Override
    public final PoolItem createAd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Ready when the MAX ad reports ready; otherwise ready whenever a Google ad object is set,
     * without checking that ad's state.
     */
    public final boolean isAdReady() {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            return true;
        }
        return interstitialAd != null;
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        value = AdState.AD_LOADED;
    }
}
