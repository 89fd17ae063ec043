/*
 * Follows the full-screen life of a shown interstitial, keeping the app-open manager's
 * interstitialShowing flag in step and passing each event to an optional listener. On dismissal or
 * a failed show it runs the listener's next action unless the InterstitialManager's keepSplashOpen
 * is set, and it always closes the manager's loading dialog. When the ad shows it saves the
 * current time in preferences as the last interstitial impression. Clicks are tracked with the
 * ad's own unit id.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bbl.module_ads.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adcallbacks.InterstitialShowCallback;
import adevents.AdEventListener;
import adevents.AdTracker;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialManager manager;
    public final AdEventListener listener;
    public final Context context;
    public final InterstitialAd ad;

    public InterstitialCallback(Context context, InterstitialManager manager, InterstitialShowCallback interstitialListener, InterstitialAd interstitialAd) {
        this.context = context;
        this.listener = interstitialListener;
        this.manager = manager;
        this.ad = interstitialAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        super.onAdDismissedFullScreenContent();
        // The flag is cleared before any listener call, so the app-open manager already sees no
        // interstitial on screen while the listener reacts.
        AppOpenManager.getInstance().interstitialShowing = false;
        if (listener != null) {
            // When keepSplashOpen is false the next action runs before onAdClosed; when it is true
            // only onAdClosed is sent.
            if (!manager.keepSplashOpen) {
                listener.onNextAction();
            }
            listener.onAdClosed();
        }
        // The dialog closes whether or not a listener exists.
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
        Log.e("AdsKit", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AdsKit", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (listener != null) {
            listener.onAdFailedToShow(adError);
            // On this path the failure is reported before the next action, the reverse order of
            // the dismiss path.
            if (!manager.keepSplashOpen) {
                listener.onNextAction();
            }
        }
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        super.onAdShowedFullScreenContent();
        Log.e("AdsKit", "onAdShowedFullScreenContent ");
        // Mode 0 opens the preferences file privately. The stored value is
        // System.currentTimeMillis at the moment the ad appears.
        SharedPreferences shareRef = context.getSharedPreferences("bbl_pref_ad_pref", 0);
        shareRef.edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        AppOpenManager.getInstance().interstitialShowing = true;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (manager.shownFromSplashClick) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (listener != null) {
            listener.onAdClicked();
        }
        // The unit id is read from the InterstitialAd this callback was built with.
        String adID = ad.getAdUnitId();
        AdTracker.trackClick(context, adID);
    }
}
