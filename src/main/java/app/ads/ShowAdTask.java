/*
 * A Runnable posted with a delay to finish showing a splash interstitial. Its fields are held as
 * Object and cast inside run: for kind 0 the owner is an InterstitialManager, the context an
 * AppCompatActivity, the callback an AdEventListener and the payload the InterstitialAd. If the
 * activity is resumed it shows the ad, first moving the flow on when keepSplashOpen is set.
 * Otherwise it dismisses the loading dialog and reports a failed show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import tasks.DelayedShowTask;

import java.util.logging.Logger;

import adevents.AdEventListener;

public final class ShowAdTask implements Runnable {
    public final Object owner, context;
    public final Object callback;
    public final Object payload;
    public final int kind; // 0: show interstitial, otherwise: schedule transport event

    public ShowAdTask(Object owner, Object context, Object eventListener, Object interstitialAd, int i) {
        this.kind = i;
        this.owner = owner;
        this.context = context;
        this.callback = eventListener;
        this.payload = interstitialAd;
    }

    @Override
    public final void run() {
        // i starts at 1 and drops to 0 when the activity is below RESUMED, which selects the
        // failure branch.
        int i = 1;
        int kind = this.kind;
        Object interstitialAd = payload;
        Object eventListener = callback;
        Object context = this.context;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                InterstitialManager am = (InterstitialManager) owner;
                Context context1 = (Context) context;
                AdEventListener interstitialAdSplashCallback = (AdEventListener) eventListener;
                InterstitialAd interstitialAd1 = (InterstitialAd) interstitialAd;
                ComponentActivity activity = (AppCompatActivity) context1;
                // compareTo below zero means any state before RESUMED, such as STARTED or CREATED.
                // This checks the activity's own lifecycle rather than the process lifecycle.
                if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                    i = 0;
                }
                if (i != 0) {
                    // With keepSplashOpen set, the next action runs before the ad appears, and a
                    // DelayedShowTask with kind 9, the manager and the activity is posted 1500 ms
                    // later.
                    if (am.keepSplashOpen && interstitialAdSplashCallback != null) {
                        interstitialAdSplashCallback.onNextAction();
                        new Handler().postDelayed(new DelayedShowTask(9, am, context1), 1500);
                    }
                    Log.i("AdsKit", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                    // The cast to Activity holds because the same object was already cast to
                    // AppCompatActivity above.
                    interstitialAd1.show((Activity) context1);
                } else {
                    // isDestroyed is checked so the dialog is not dismissed on an activity that
                    // has already been torn down.
                    if (am.loadingDialog != null && am.loadingDialog.isShowing() && !((Activity) context1).isDestroyed()) {
                        am.loadingDialog.dismiss();
                    }
                    Log.e("AdsKit", "showInterstitialAd:   show fail in background after show loading ad");
                    if (interstitialAdSplashCallback != null) {
                        // The failure is reported as an AdError with code 0 and domain AdsKit.
                        // onNextAction is not called on this branch.
                        interstitialAdSplashCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AdsKit"));
                    }
                }
                break;
            default:
                break;
        }
    }
}
