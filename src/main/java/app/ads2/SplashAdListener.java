/*
 * Handles the show phase of the splash interstitial kept in the shared AdManager. Display sets
 * AppOpenMax's showing flag, and a hide clears it together with the manager's splashShowing flag.
 * A display failure drops the manager's ad, clears splashShowing and reports the error. When a
 * callback is present, a hide in a resumed activity leads to onNextAction, and the shared loading
 * dialog is closed on both exit paths.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bbl.module_ads.applovin.AppOpenMax;

import callbacks.AdCallback;

import tracking.AdTracker;

public final class SplashAdListener implements MaxAdListener {
    public final AdManager manager;
    public final AdCallback callback;
    public final Activity activity;

    @Override
    public final void onAdClicked(MaxAd ad) {
        // The ad unit is read from the manager's interstitial, not from the event's ad, so that
        // field must still be set when a click arrives.
        AdTracker.logAdClick(manager.context, manager.interstitialAd.getAdUnitId());
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
        if (manager.fromAppOpen) {
            AppOpenMax.getInstance().adClicked = true;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("AppLovin", "onAdDisplayFailed: " + error.getMessage());
        // With the ad cleared, a later SplashShowTask run finds no ad and goes straight to
        // onNextAction.
        manager.interstitialAd = null;
        manager.splashShowing = false;
        AdCallback callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToShow(error);
            Dialog dialog = manager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        Log.d("AppLovin", "onAdDisplayed: ");
        AppOpenMax.getInstance().interstitialShowing = true;
        AdCallback callback = this.callback;
        if (callback != null) {
            // The callback is only null-checked; no callback method is called on display.
            callback.getClass();
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The cast runs before the lifecycle check, so an activity that is not an
        // AppCompatActivity throws here already.
        Log.d("AppLovin", "onAdHidden: " + ((androidx.appcompat.app.AppCompatActivity) activity).getLifecycle().getCurrentState());
        AppOpenMax.getInstance().interstitialShowing = false;
        manager.splashShowing = false;
        AdCallback callback = this.callback;
        // The activity must be an AppCompatActivity, or the cast throws. The flow continues, the ad is
        // cleared and the dialog closed only at RESUMED or above. Otherwise the ad reference and
        // the dialog stay as they are.
        if (callback != null && ((androidx.appcompat.app.AppCompatActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            callback.onNextAction();
            manager.interstitialAd = null;
            Dialog dialog = manager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {

    }

    public SplashAdListener(final Activity activity, final AdManager manager, final AdCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }
}
