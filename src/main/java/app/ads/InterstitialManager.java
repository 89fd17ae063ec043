/*
 * Holds shared interstitial state (the current ad, the loading dialog and the splash flags) in a
 * lazily created singleton, and offers the entry points for loading and showing interstitials.
 * Loading warns about test ad unit ids and skips the request once a per-unit failure count in
 * preferences reaches 100. Otherwise it hands the loaded ad to the listener with a revenue
 * listener attached. Showing a splash stores the ad, installs a SplashAdCallback and displays a
 * LoadingDialog, then posts a ShowAdTask 800 ms later that shows the ad only if the activity is
 * still resumed.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import compat.NotificationBuilder;
import androidx.core.app.NotificationManagerCompat;

import java.util.Arrays;
import java.util.List;

import dialog.LoadingDialog;

import text.TextConcat;

import adevents.AdEventListener;
import config.AdConfig;
import prefs.AdLoadPrefs;
import revenue.PaidEventRelay;

/**
 * Manager ads: load ads, show ads
 */
public final class InterstitialManager {

    /**
     * The single shared instance is created on the first getInstance call. Callbacks and tasks
     * read and write its public fields directly.
     */
    public static InterstitialManager instance;
    public int retryCount = 0;
    public Context context;
    public InterstitialAd interstitialAd;
    /**
     * shownFromSplashClick makes click callbacks set adClicked on the app-open manager.
     * splashShowing is true from the start of a splash show until the ad appears, closes or fails.
     * keepSplashOpen moves the next action to just before the ad is shown instead of after it
     * closes.
     */
    public boolean shownFromSplashClick = false, splashShowing = false, keepSplashOpen = false;
    public LoadingDialog loadingDialog;

    /**
     * The instance is created on first use with splashShowing false, and the same object is
     * returned on every later call.
     */
    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
            instance.splashShowing = false;
        }
        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, AdEventListener interstitialListener) {
        // An id found in the list_id_test string array raises warning notification 3, and outside
        // debug builds that warning throws before any load starts.
        final List<String> idTestList = Arrays.asList(context.getResources().getStringArray(R.array.list_id_test));
        if (idTestList.contains(adUnitId)) {
            showTestAdWarning(context, 3, adUnitId);
        }
        // ensures the preferences helper is created
        AdLoadPrefs.getInstance();
        // The count is stored as an int keyed by ad unit id, and a missing entry reads as 0.
        int adLoadFailCount = context.getSharedPreferences("setting_admoB.pref", 0).getInt(adUnitId, 0);
        if (adLoadFailCount >= 100) {
            // At a count of 100 or more no request is made and the listener gets null right away,
            // so callers of onInterstitialLoad must handle a null ad.
            interstitialListener.onInterstitialLoad(null);
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialLoad(loadedAd);
                }
                // The listener receives the ad before its revenue listener is attached.
                loadedAd.setOnPaidEventListener(new revenue.AdPaidEventListener(6, context, loadedAd));
                Log.i("AdsKit", "InterstitialAds onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadadError) {
                Log.i("AdsKit", loadadError.getMessage());
                if (interstitialListener != null) {
                    interstitialListener.onAdFailedToLoad(loadadError);
                }
            }
        });
    }

    public static void showTestAdWarning(Context context, int notificationID, String adUnitIdFound) {
        String adsType;
        // Maps the notification id to a label prefix: 2 banner, 3 interstitial, 4 rewarded and 5
        // native. Any other id gives an empty prefix.
        switch (notificationID) {
            case 2 -> adsType = "Banner Ads: ";
            case 3 -> adsType = "Interstitial Ads: ";
            case 4 -> adsType = "Rewarded Ads: ";
            case 5 -> adsType = "Native Ads: ";
            default -> adsType = "";
        }
        String detailWarning = TextConcat.concat(adsType, adUnitIdFound);
        NotificationBuilder builder = new NotificationBuilder(context, "warning_ads");
        builder.contentTitle = NotificationBuilder.limitLength("Found test ad id");
        builder.contentText = NotificationBuilder.limitLength(detailWarning);
        builder.notification.icon = R.drawable.ic_warning;
        Notification notification = builder.build();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notification.flags |= 0x10; // FLAG_AUTO_CANCEL
        int SDK_INT = Build.VERSION.SDK_INT;
        // Notification channels exist only from API 26, so the channel is registered there before
        // posting. Importance 2 is NotificationManager.IMPORTANCE_LOW.
        if (SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("warning_ads", "Warning Ads", 2);
            if (Build.VERSION.SDK_INT >= 26) { // SDK_INT >= O
                notificationManagerCompat.createNotificationChannel(channel);
            }
        }
        // The ad-type number is the notification id, so a later warning for the same ad type
        // replaces the earlier notification.
        notificationManagerCompat.notify(notificationID, notification);
        Log.e("AdsKit", "Found test ad id on debug : " + AdConfig.debug);
        // In non-debug builds the method ends by throwing, which also stops the load that called
        // it.
        if (!AdConfig.debug) {
            final String log = "Found test ad id on environment production. use test id only for develop environment ";
            Log.e("AdsKit", log);
            throw new RuntimeException(TextConcat.concat("Found test ad id on environment production. Id found: ", adUnitIdFound));
        }
    }

    /**
     * The given ad replaces any stored ad. A null ad goes straight to the listener's next action,
     * so the listener must not be null in that case.
     */
    public void showSplash(AppCompatActivity activity, AdEventListener splashListener, InterstitialAd ad) {
        this.interstitialAd = ad;
        this.splashShowing = true;
        Log.d("AdsKit", "onShowSplash: ");
        if (this.interstitialAd == null) {
            splashListener.onNextAction();
        } else {
            // A PaidEventRelay built from this manager receives the ad's revenue events.
            this.interstitialAd.setOnPaidEventListener(new PaidEventRelay(this, 7));
            if (splashListener != null) {
                splashListener.onAdLoaded();
            }
            // The SplashAdCallback clears the stored ad and resets splashShowing when the ad
            // closes or fails to show.
            this.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this, splashListener));
            // The ad is prepared only when the whole app process is at least RESUMED. Otherwise
            // splashShowing is reset and the ad stays stored, which is the state RetrySplashTask
            // checks for.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    // A dialog that is still showing is dismissed before a new one replaces it, so
                    // only one loading dialog is tracked.
                    if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                        this.loadingDialog.dismiss();
                    }
                    this.loadingDialog = new LoadingDialog(activity);
                    try {
                        this.loadingDialog.show();
                        AppOpenManager.getInstance().interstitialShowing = true;
                    } catch (Exception e) {
                        this.splashShowing = false;
                        splashListener.onNextAction();
                        return;
                    }
                } catch (Exception e) {
                    this.loadingDialog = null;
                    e.printStackTrace();
                }
                // After 800 ms, ShowAdTask with kind 0 shows the ad, or reports a failed show if
                // the activity is no longer RESUMED.
                new Handler().postDelayed(new ShowAdTask(this, activity, splashListener, this.interstitialAd, 0), 800);
            } else {
                this.splashShowing = false;
                Log.e("AdsKit", "onShowSplash: fail on background");
            }
        }
    }
}
