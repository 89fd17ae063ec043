/*
 * Load callback for the splash interstitial. It writes this ad's result into the shared
 * AppOpenManager fields. On failure it also checks the app-open ad's result there. The manager's
 * nextActionDone flag is shared with the timeout task, and each path checks it before setting it,
 * so the next action runs once.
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

/**
 * Load callback of the splash interstitial, the twin of AppOpenLoadCallback: expectedStatus holds
 * this ad's state, splashStatus the app-open ad's. When both failed, the next action runs once.
 */
public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AppOpenManager manager;
    public final AdEventListener listener;
    public final AppCompatActivity activity;

    public SplashInterstitialLoadCallback(AppOpenManager manager, AppOpenSplashCallback listener, AppCompatActivity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        manager.expectedStatus = manager.statusLoaded;
        if (listener != null) {
            listener.onInterstitialLoad(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("AppOpenManager", loadAdError.getMessage());
        manager.expectedStatus = manager.statusFailed;
        // Moves on only when the app-open ad has failed too. If that ad has not failed, nothing
        // happens here.
        if (manager.splashStatus == manager.statusFailed && listener != null && !manager.nextActionDone) {
            manager.nextActionDone = true;
            listener.onNextAction();
        }
    }
}
