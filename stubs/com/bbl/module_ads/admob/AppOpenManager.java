// Stand-in for the maker's ad module's AppOpenManager (AdMob app-open ads on resume, and the state
// of the splash ad loads). No app-open ad is ever shown here: the lifecycle callbacks and the
// resume switches do nothing.
package com.bbl.module_ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AppOpenManager instance;

    public Application application;
    public String adUnitId;
    public boolean isShowingAd;
    public boolean isEnable;
    public boolean interstitialShowing;
    public boolean adClicked;

    // Splash ads: the load state of the app-open ad (splashStatus) and of the splash interstitial
    // (expectedStatus), 0 while loading; nextActionDone once the splash has moved on. Kotlin callers
    // reach them as appOpenLoadState, interstitialLoadState and splashTimedOut.
    public final int statusLoaded = 1;
    public final int statusFailed = 2;
    public int splashStatus;
    public int expectedStatus;
    public boolean nextActionDone;
    public InterstitialAd splashInterstitial;
    public Class<?> splashActivity;
    public String splashAdId;
    public int splashTimeout;
    public long splashLoadTime;
    public AdLoadCallback<?> splashLoadCallback;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public int getAppOpenLoadState() {
        return splashStatus;
    }

    public void setAppOpenLoadState(int state) {
        splashStatus = state;
    }

    public int getInterstitialLoadState() {
        return expectedStatus;
    }

    public void setInterstitialLoadState(int state) {
        expectedStatus = state;
    }

    public boolean getSplashTimedOut() {
        return nextActionDone;
    }

    public void setSplashTimedOut(boolean done) {
        nextActionDone = done;
    }

    // Keeping an activity out of (or back in) app-open ads on resume; the callers use several names.
    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResumeFor(Class<?> activityClass) {
    }

    public void disableResumeFor(Class<?> activityClass) {
    }

    public void disableAdResumeFor(Class<?> activityClass) {
    }

    public void disableAppResume(Class<?> activityClass) {
    }

    public void setSkipForActivity(Class<?> activityClass) {
    }

    public void updateActivity(Class<?> activityClass) {
    }

    public void enableAppResumeFor(Class<?> activityClass) {
    }

    public void enableAppResume(Class<?> activityClass) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
