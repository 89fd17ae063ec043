/*
 * A Runnable that retries a splash interstitial when the given manager still holds an ad and no
 * splash show is in progress. It then repeats the showSplash sequence on the shared instance:
 * revenue listener, SplashAdCallback, loading dialog and an 800 ms delayed ShowAdTask. If the app
 * is not resumed it resets splashShowing and only logs.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bbl.module_ads.admob.AppOpenManager;

import paidevents.PaidEventForwarder;

import dialog.LoadingDialog;

import adcallbacks.SplashShowCallback;
import adevents.AdEventListener;

/**
 *  class Retry to show SplashAd
 */
public final class RetrySplashTask implements Runnable {
    public final InterstitialManager manager;
    public final AppCompatActivity activity;
    public final AdEventListener listener;

    public RetrySplashTask(InterstitialManager manager, AppCompatActivity activity, SplashShowCallback listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The guard reads the manager passed in, while the steps below work on
        // InterstitialManager.getInstance(). When that manager is the shared instance, both refer
        // to the same fields.
        if (manager.interstitialAd != null && !manager.splashShowing) {
            Log.i("AdsKit", "show ad splash when show fail in background");
            InterstitialManager splash = InterstitialManager.getInstance();
            // splashShowing is set at once, so another run of this task finds it true and does
            // nothing.
            splash.splashShowing = true;
            Log.d("AdsKit", "onShowSplash: ");
            // The ad used here is the one already stored on the shared instance, not a new
            // argument.
            if (splash.interstitialAd == null) {
                listener.onNextAction();
            } else {
                // Revenue events go to a PaidEventForwarder built with the shared manager and the
                // value 2.
                splash.interstitialAd.setOnPaidEventListener(new PaidEventForwarder(splash, 2));
                if (listener != null) {
                    listener.onAdLoaded();
                }
                splash.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(splash, listener));
                // The show goes ahead only when the process lifecycle is at least RESUMED.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    try {
                        if (splash.loadingDialog != null && splash.loadingDialog.isShowing()) {
                            splash.loadingDialog.dismiss();
                        }
                        LoadingDialog dialog = splash.loadingDialog = new LoadingDialog(activity);
                        try {
                            dialog.show();
                            AppOpenManager.getInstance().interstitialShowing = true;
                        } catch (Exception e) {
                            splash.splashShowing = false;
                            listener.onNextAction();
                            return;
                        }
                    } catch (Exception e) {
                        splash.loadingDialog = null;
                        e.printStackTrace();
                    }
                    // After 800 ms, ShowAdTask kind 0 checks the activity's own lifecycle again
                    // before calling show.
                    new Handler().postDelayed(new ShowAdTask(splash, activity, listener, splash.interstitialAd, 0), 800L);
                } else {
                    splash.splashShowing = false;
                    Log.e("AdsKit", "onShowSplash: fail on background");
                }
            }
        }
    }
}
