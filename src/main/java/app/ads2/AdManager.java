/*
 * Holds the shared ad state that the listeners and the splash task read and write, reached through
 * one lazily created instance.
 */
package app.ads2;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import dialog.LoadingDialog;

public final class AdManager {
    public static AdManager instance;
    public Context context;
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdView nativeAdView;
    public LoadingDialog loadingDialog;
    public int state = 0;
    public boolean splashShowing = false;
    public boolean fromAppOpen = false;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the field is
     * public, so callers can also replace or clear it.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            instance.splashShowing = false;
        }
        return instance;
    }
}
