/*
 * Shows the splash interstitial held by AdManager when it is ready; otherwise it calls the
 * callback's onNextAction. When the ad is ready, it marks the splash as showing, tells the
 * callback, and attaches revenue and SplashAdListener listeners. Only if the whole app process is
 * resumed does it then open a non-cancelable loading dialog and post a DelayedShowTask to run 800
 * ms later.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;

import tasks.DelayedShowTask;

import callbacks.AdCallback;

import adflow.SplashAdCallback;

import revenue.AdRevenueWrapper;

import dialog.LoadingDialog;

public final class SplashShowTask implements Runnable {
    public final Activity activity;
    public final AdCallback callback;

    @Override
    public final void run() {
        if (AdManager.getInstance().interstitialAd != null && AdManager.getInstance().interstitialAd.isReady()) {
            Log.i("AppLovin", "show ad splash when show fail in background");
            final AdManager manager = AdManager.getInstance();
            manager.splashShowing = true;
            final AdCallback callback = this.callback;
            Log.d("AppLovin", "onShowSplash: ");
            if (callback != null) {
                callback.onAdSplashReady();
            }
            final MaxInterstitialAd interstitialAd = manager.interstitialAd;
            // Reads the field again after onAdSplashReady has run; a null ad ends the flow with
            // onNextAction.
            if (interstitialAd == null) {
                callback.onNextAction();
                return;
            }
            interstitialAd.setRevenueListener(new AdRevenueWrapper(manager, 4));
            final Activity activity = this.activity;
            manager.interstitialAd.setListener(new SplashAdListener(activity, manager, callback));
            // Checks the app process, not this activity. In the background the listeners stay
            // attached and splashShowing is reset, but onNextAction is not called.
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Log.e("AppLovin", "onShowSplash fail ");
                manager.splashShowing = false;
                return;
            }
            // A loading dialog covers the screen until the delayed task runs
            try {
                final Dialog loadingDialog = manager.loadingDialog;
                // Any earlier dialog still showing is closed first, so only one covers the screen.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    manager.loadingDialog.dismiss();
                }
                manager.loadingDialog = new LoadingDialog(activity);
                // The dialog is created even for a destroyed activity, but shown only for a live
                // one.
                if (activity != null && !activity.isDestroyed()) {
                    manager.loadingDialog.setCancelable(false);
                    manager.loadingDialog.show();
                }
            } catch (Exception e) {
                manager.loadingDialog = null;
                e.printStackTrace();
                callback.onNextAction();
                return;
            }
            // new Handler() binds to the calling thread's looper, so run must be called on a
            // thread that has one.
            new Handler().postDelayed(new DelayedShowTask(10, manager, activity), 800L);
            return;
        }
        this.callback.onNextAction();
    }

    public SplashShowTask(final Activity activity, final SplashAdCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
}
