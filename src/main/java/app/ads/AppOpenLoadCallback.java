/*
 * Handles the result of loading a splash interstitial for the app-open flow, recording it in
 * shared fields of the given AppOpenManager and passing it on to the splash listener. On success
 * the ad is stored on the manager with a revenue listener attached. On failure the stored ad is
 * cleared, and the splash's next action runs once if the manager was waiting for exactly the
 * failed status.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bbl.module_ads.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adevents.AdEventListener;
import appopen.AppOpenSplashCallback;

public final class AppOpenLoadCallback extends InterstitialAdLoadCallback {
    public final AppOpenManager manager;
    public final AdEventListener listener;
    public final AppCompatActivity activity;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenSplashCallback appOpenListener, AppCompatActivity activity) {
        this.manager = manager;
        this.listener = appOpenListener;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        if (listener != null) {
            listener.onInterstitialLoad(ad);
        }
        // The listener hears of the ad before the manager's status changes to loaded and before
        // the ad is stored.
        manager.splashStatus = manager.statusLoaded;
        ad.setOnPaidEventListener(new revenue.AdPaidEventListener(9, activity, ad));
        manager.splashInterstitial = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadadError) {
        Log.i("AppOpenManager", loadadError.getMessage());
        manager.splashStatus = manager.statusFailed;
        manager.splashInterstitial = null;
        // The next action fires only when expectedStatus equals statusFailed and nextActionDone is
        // still false. Setting the flag first means any other path that checks it will skip a
        // second onNextAction.
        if (manager.expectedStatus == manager.splashStatus && listener != null && !manager.nextActionDone) {
            manager.nextActionDone = true;
            listener.onNextAction();
        }
    }
}
