/*
 * A full-screen callback for the splash interstitial that keeps the shared InterstitialManager and
 * the app-open manager's interstitialShowing flag in step with the ad. Dismissal and a failed show
 * both drop the stored ad, reset splashShowing and close the loading dialog, and they move the
 * splash flow on unless keepSplashOpen is set. A successful show marks the interstitial as showing
 * and ends the splashShowing phase.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bbl.module_ads.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adevents.AdEventListener;
import adevents.AdTracker;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final InterstitialManager splash;
    public final AdEventListener listener;

    public SplashAdCallback(InterstitialManager splash, AdEventListener splashListener) {
        this.splash = splash;
        this.listener = splashListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AdsKit", " Splash:onAdDismissedFullScreenContent ");
        AppOpenManager.getInstance().interstitialShowing = false;
        // An interstitial can be shown only once, so the stored reference is cleared before the
        // listener is told.
        splash.interstitialAd = null;
        if (listener != null) {
            // With keepSplashOpen set, ShowAdTask already called onNextAction before showing, so
            // here only onAdClosed is sent.
            if (!splash.keepSplashOpen) {
                listener.onNextAction();
            }
            listener.onAdClosed();
        }
        if (splash.loadingDialog != null) {
            splash.loadingDialog.dismiss();
        }
        // On dismissal splashShowing is cleared last, after the listener and dialog. On a failed
        // show it is cleared before them.
        splash.splashShowing = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("AdsKit", "Splash onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AppOpenManager.getInstance().interstitialShowing = false;
        splash.interstitialAd = null;
        splash.splashShowing = false;
        if (listener != null) {
            listener.onAdFailedToShow(adError);
            if (!splash.keepSplashOpen) {
                listener.onNextAction();
            }
        }
        if (splash.loadingDialog != null) {
            splash.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AdsKit", " Splash:onAdShowedFullScreenContent ");
        AppOpenManager.getInstance().interstitialShowing = true;
        // The pending phase ends once the ad is on screen, and interstitialShowing now tracks the
        // ad until it closes or fails.
        splash.splashShowing = false;
    }

    @Override
    public final void onAdClicked() {
        // Called when the ad is clicked.
        super.onAdClicked();
        if (splash.shownFromSplashClick) {
            AppOpenManager.getInstance().adClicked = true;
        }
        // The unit id is read from the stored ad, which is still set while the ad is on screen and
        // is cleared only on dismissal or failure.
        AdTracker.trackClick(splash.context, splash.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
