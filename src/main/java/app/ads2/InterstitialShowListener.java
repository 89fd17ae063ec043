/*
 * Drives the user flow while a loaded interstitial is on screen. Display marks AppOpenMax as
 * showing an interstitial and stores the impression time in shared preferences. Hiding clears that
 * mark, and both a hide and a display failure hand control back through the callback's
 * onNextAction and close the loading dialog held by the shared AdManager. Clicks are logged,
 * passed to the callback and, in the app-open flow, flagged on AppOpenMax.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bbl.module_ads.applovin.AppOpenMax;

import adflow.InterstitialCallback;

import tracking.AdEventListener;
import tracking.AdTracker;

public final class InterstitialShowListener implements MaxAdListener {
    public final AdEventListener callback;
    public final AdManager manager;
    public final Context context;
    public final MaxInterstitialAd ad;
    /**
     * The only constructor sets this to false, so the reload branch in onAdHidden does not run for
     * listeners built here.
     */
    public final boolean reloadOnHide;


    public InterstitialShowListener(final AdManager manager, final Context context, final InterstitialCallback interstitialCallback, final MaxInterstitialAd ad) {
        super();
        this.manager = manager;
        this.context = context;
        this.callback = interstitialCallback;
        this.reloadOnHide = false;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        AdTracker.logAdClick(context, ad.getAdUnitId());
        AdEventListener callback = this.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
        if (manager.fromAppOpen) {
            AppOpenMax.getInstance().adClicked = true;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The loading dialog is dismissed only when a callback exists; with a null callback it
        // stays open.
        Log.e("AppLovin", "onAdDisplayFailed: " + error.getMessage());
        AdEventListener callback = this.callback;
        if (callback != null) {
            callback.onNextAction();
            final Dialog loadingDialog = manager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        // Set here and cleared in onAdHidden; a display failure never reaches this method, so the
        // flag is not set on that path.
        AppOpenMax.getInstance().interstitialShowing = true;
        final Context context = this.context;
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is MODE_PRIVATE; the stored value is the impression time in epoch milliseconds.
        final SharedPreferences sp = context.getSharedPreferences("bbl_pref_ad_pref", 0);
        sp.edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", currentTimeMillis)
                .apply();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AppOpenMax.getInstance().interstitialShowing = false;
        final Context context = this.context;
        final AdEventListener callback = this.callback;
        // The context must be an AppCompatActivity, or the cast throws. The flow continues only
        // at RESUMED or above.
        if (callback != null && ((androidx.appcompat.app.AppCompatActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callback.onNextAction();
            if (reloadOnHide) {
                final AdManager manager = this.manager;
                manager.getClass();
                final MaxInterstitialAd interstitialAd = this.ad;
                // Reloads only an ad that is not ready, so a ready ad is not requested again.
                if (interstitialAd != null && !interstitialAd.isReady()) {
                    interstitialAd.loadAd();
                }
            }
            final Dialog loadingDialog = manager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        // Logged after the branch, so the log shows the lifecycle state that decided whether
        // onNextAction ran.
        Log.d("AppLovin", "onAdHidden: " + ((androidx.appcompat.app.AppCompatActivity) context).getLifecycle().getCurrentState());
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {

    }
}
