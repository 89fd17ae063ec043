/*
 * Listens to an interstitial while it loads: load success and failure are only logged. A click
 * logs the ad unit and, when the shared manager says the flow came from app open, sets
 * AppOpenMax's click flag. Display and hide events are ignored, so no caller is notified from
 * here.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bbl.module_ads.applovin.AppOpenMax;

import tracking.AdTracker;

public final class InterstitialLoadListener implements MaxAdListener {
    public final AdManager manager;
    public final Context context;


    public InterstitialLoadListener(final AdManager manager, final Context context) {
        super();
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        AdTracker.logAdClick(context, ad.getAdUnitId());
        if (manager.fromAppOpen) {
            AppOpenMax.getInstance().adClicked = true;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        // Only the message is logged and no retry is made, so the ad stays unloaded until
        // something else calls loadAd.
        Log.e("AppLovin", "onAdLoadFailed: getInterstitialAds " + maxError.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("AppLovin", "onAdLoaded: getInterstitialAds");
    }
}
