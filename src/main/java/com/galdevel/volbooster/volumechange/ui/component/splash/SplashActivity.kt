/*
 * Runs the splash screen: it reads first-run flags from shared preferences, configures Firebase
 * Remote Config, starts a countdown timer and preloads native ads, each gated by a remote-config
 * boolean. When the config fetch completes, onReady turns app-open-on-resume ads on or off, and
 * navigateNext routes to the first unfinished step: language, agreement, onboarding, then main.
 * onPause cancels the running timer, and onResume rebuilds it from remainingTime and schedules
 * display of a pending splash interstitial for mediation provider 0 or 1. The companion's
 * loadSplashAds either navigates at once or loads an interstitial and an app-open ad together
 * under a 25-second timeout.
 */
package com.galdevel.volbooster.volumechange.ui.component.splash

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import com.bbl.module_ads.admob.AppOpenManager
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.agreement.AgreementActivity
import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity
import com.galdevel.volbooster.volumechange.ui.component.onboarding.OnBoardingActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.vungle.warren.utility.e_2
import app.binding.ProgressBaseBinding
import app.ads.AppOpenLoadCallback
import app.ads.InterstitialManager
import app.ads.RetrySplashTask
import app.ads.SplashInterstitialLoadCallback
import app.ads.SplashShowTimeoutTask
import admanager.AdManager as NativeAdManager
import admanager.SplashAdCallback
import admanager.SplashAdListener
import app.ads2.AdManager as MaxAdManager
import app.ads2.SplashShowTask
import base.BaseActivity
import util.AdTracker
import callbacks.FullScreenAdCallback
import ads.AdFlags
import ads.AdState
import ads.NativeHighLanguageAdLoader
import ads.NativeHighWelcomeAdLoader
import ads.NativeLanguageAdLoader
import ads.NativeWelcomeAdLoader

class SplashActivity : BaseActivity<ProgressBaseBinding>(), AdFlags.RemoteConfigListener {
    /**
     * Set to true in onReady, once the remote-config fetch has completed.
     */
    var adShown = false
    /**
     * These three flags are filled from shared preferences in loadNativeAdsAndPrefs and are read
     * by navigateNext to choose the next screen.
     */
    var languageSelected = false
    var onboardingDone = false
    var agreementAccepted = false

    override val layoutId: Int get() {
        return R.layout.activity_splash
    }

    /**
     * Preloads the language ads, sets up prefs, config and timer, then preloads welcome ads; every
     * ad load is skipped when its slot in AdState is already filled.
     */
    override fun loadNativeAdsAndPrefs() {

        //lang
        Log.d("AppDebug", "SplashActivity")
        if (AdState.languageAd == null) {
            // Starts at false, so an exception while reading the flag leaves the ad unloaded; with
            // useRemoteConfig off the ad always loads.
            var status = false
            try {
                status = if (AdFlags.useRemoteConfig) {
                    AdFlags.remoteConfig.getBoolean("on_native_language")
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (status) {
                    if (e_2.F(this)) {
                        NativeAdManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID", R.layout.layout_native_language, NativeLanguageAdLoader(this))

                }
            }
        }

        if (AdState.languageAdHigh == null) {
            var status = false
            try {
                status = if (AdFlags.useRemoteConfig) {
                    AdFlags.remoteConfig.getBoolean("on_native_language_high")
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (status) {
                if (e_2.F(this)) {
                    NativeAdManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_LANGUAGE_HIGH_AD_UNIT_ID", R.layout.layout_native_language, NativeHighLanguageAdLoader(this))
                }
            }
        }



        binding.pbLoading.max = 6500

        // A missing key reads as false, so on a first run every step is treated as not done.
        languageSelected = sharedPrefs().getBoolean("KEY_SELECT_LANGUAGE", false)
        onboardingDone = sharedPrefs().getBoolean("KEY_FIRST_ON_BOARDING", false)
        agreementAccepted = sharedPrefs().getBoolean("KEY_FIRST_AGREEMENT", false)



        // The listener must be in place before fetchAndActivate, because the completion callback
        // reads it; if it is null by then, the ?. call does nothing.
        AdFlags.configListener = this
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        AdFlags.remoteConfig = remoteConfig
        // Cached values are reused for up to 3600 seconds before a new fetch hits the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        AdFlags.remoteConfig.setConfigSettingsAsync(configSettings)
        AdFlags.remoteConfig.setDefaultsAsync(AdFlags.defaultValues)
        // The listener is told once the fetched values are active
        AdFlags.remoteConfig.fetchAndActivate().addOnCompleteListener {
            AdFlags.configListener?.onReady()
        }
        // The timer starts after the flags are loaded, so the flags are ready when navigateNext is
        // reached.
        countDownTimer = SplashCountDownTimer(this)
        timerRunning = true
        countDownTimer!!.start()


        // Welcome ads are preloaded only while KEY_FIRST_AGREEMENT is still false.
        if (!agreementAccepted) {
            //welcome

            if (AdState.welcomeAd == null) {
                var status = false
                try {
                    status = if (AdFlags.useRemoteConfig) {
                        AdFlags.remoteConfig.getBoolean("on_native_welcome")
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (status) {
                    if (e_2.F(this)) {
                        NativeAdManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_WELCOME_AD_UNIT_ID", R.layout.layout_native_welcome, NativeWelcomeAdLoader(this))
                    }
                }
            }


            if (AdState.welcomeAdHigh == null) {
                var status = false
                try {
                    status = if (AdFlags.useRemoteConfig) {
                        AdFlags.remoteConfig.getBoolean("on_native_welcome_high")
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (status) {
                    if (e_2.F(this)) {
                        NativeAdManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_WELCOME_HIGH_AD_UNIT_ID", R.layout.layout_native_welcome, NativeHighWelcomeAdLoader(this))
                    }
                }
            }
        }



    }

    /**
     * Replaced in onResume by a new timer built from remainingTime; the !! calls assume it has
     * been set whenever timerRunning is true.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Length handed to the timer rebuilt in onResume; a value of 50 or less rebuilds nothing.
     */
    var remainingTime = 0L
    /**
     * Guards the cancel in onPause, so a timer that is not running is never cancelled.
     */
    var timerRunning = false

    /**
     * Checks the steps in a fixed order. For example, language selected but agreement not accepted
     * opens AgreementActivity whatever onboardingDone holds. Each intent sets NEW_TASK with
     * CLEAR_TASK, which clears the current task.
     */
    fun navigateNext() {

        if (!languageSelected) {
            val intent = Intent(this, LanguageActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            intent.putExtra("key_tracking_screen_from", this.javaClass.simpleName)
            startActivity(intent)
            // Only this branch also calls finish() explicitly.
            finish()
        } else  if (!agreementAccepted) {
            val intent = Intent(this, AgreementActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            intent.putExtra("key_tracking_screen_from", this.javaClass.simpleName)
            startActivity(intent)
        } else if (!onboardingDone) {
            val intent = Intent(this, OnBoardingActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            intent.putExtra("key_tracking_screen_from", "SplashActivity")
            startActivity(intent)
        } else  {
            val intent = Intent(this, MainActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            intent.putExtra("key_tracking_screen_from", "SplashActivity")
            startActivity(intent)
        }

    }

    /**
     * Called from the fetchAndActivate completion listener whether the fetch succeeded or not.
     */
    override fun onReady() {
        adShown = true
        var status = false
        try {
            status = if (AdFlags.useRemoteConfig) {
                AdFlags.remoteConfig.getBoolean("on_open_resume")
            } else {
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If reading on_open_resume throws, status stays false and app-open ads on resume are
        // disabled.
        AppOpenManager.getInstance().isEnable = status

    }

    override fun onPause() {
        Log.d("AppDebug", "onPause")

        // Cancelling stops the countdown while the screen is hidden; onResume starts a fresh one.
        if (timerRunning) {
            Log.d("AppDebug", " remain" + remainingTime)
            countDownTimer!!.cancel()
            timerRunning = false
        }
        super.onPause()
    }

    /**
     * Each resume builds a new callback whose onNextAction leads into navigateNext.
     */
    override fun onResume() {
        val adManager = NativeAdManager.getInstance()
        val callback = object : FullScreenAdCallback() {
            override fun onNextAction() {
                navigateNext()
            }
        }
        // Shows a pending splash interstitial of the active ad network
        when (adManager.adConfig.mediationProvider) {
            // Provider 0 always posts the retry task after 1000 ms, without first checking whether
            // an ad is loaded.
            0 -> {
                val interstitialManager = InterstitialManager.getInstance()
                val splashCallback = SplashAdCallback(callback)
                Handler(mainLooper).postDelayed(RetrySplashTask(interstitialManager, this, splashCallback), 1000)
            }
            // Provider 1 posts only if an interstitial is loaded and no splash is showing, which
            // avoids a second display. Any other provider value schedules nothing.
            1 -> {
                val splashListener = SplashAdListener(callback)
                if (MaxAdManager.getInstance().interstitialAd != null && !MaxAdManager.getInstance().splashShowing) {
                    Handler(mainLooper).postDelayed(SplashShowTask(this, splashListener), 1000)
                }
            }
        }
        // Rebuilds the countdown with what is left instead of starting the full length again.
        if (remainingTime > 50) {
            Log.d("AppDebug", " resumeCountDownTimer" + remainingTime)
            countDownTimer = ResumeCountDownTimer(remainingTime, this)
            timerRunning = true
            countDownTimer!!.start()
        }
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes every activity below this one in the task that shares its
        // affinity.
        finishAffinity()
    }

    companion object {

        /**
         * Trace: offline gives interSplash false and then navigates at once. Online with
         * on_inter_splash false and on_app_open_splash false also navigates. Online with either
         * flag true, or with useRemoteConfig off, loads both ads below.
         */
        fun loadSplashAds(activity: SplashActivity) {
            Log.d("AppDebug", "load Language")
            var interSplash = false
            // The flag is read only when online; offline it stays false.
            if (AdTracker.isOnline(activity)) {
                try {
                    interSplash = if (AdFlags.useRemoteConfig) {
                        AdFlags.remoteConfig.getBoolean("on_inter_splash")
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!interSplash) {
                if (!AdTracker.isOnline(activity)) {
                    activity.navigateNext()
                    return
                }
                var appOpenSplash = false
                try {
                    appOpenSplash = if (AdFlags.useRemoteConfig) {
                        AdFlags.remoteConfig.getBoolean("on_app_open_splash")
                    } else {
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!appOpenSplash) {
                    activity.navigateNext()
                    return
                }
            }

            // Loads the splash interstitial and app-open ad together, with a 25 s timeout
            val appOpenManager = AppOpenManager.getInstance()
            val loadCallback = SplashLoadCallback(activity)
            // These are reset before the timeout is posted and the loads begin, so state from an
            // earlier splash run cannot end this one early.
            appOpenManager.splashTimedOut = false
            appOpenManager.interstitialLoadState = 0
            appOpenManager.appOpenLoadState = 0
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one. 25000 ms matches splashTimeout below.
            Handler().postDelayed(SplashShowTimeoutTask(appOpenManager, loadCallback), 25000)
            val splashManager = AppOpenManager.getInstance()
            splashManager.splashActivity = SplashActivity::class.java
            splashManager.splashAdId = "YOUR_APP_OPEN_SPLASH_AD_UNIT_ID"
            splashManager.splashTimeout = 25000
            // Assigned before AppOpenAd.load, which is passed this field; loading first would pass
            // the old value.
            appOpenManager.splashLoadCallback = AppOpenLoadCallback(appOpenManager, loadCallback, activity)
            // Both loads share loadCallback and run at the same time, not one after the other.
            InterstitialAd.load(activity, "YOUR_INTERSTITIAL_SPLASH_AD_UNIT_ID", AdRequest.Builder().build(),
                SplashInterstitialLoadCallback(appOpenManager, loadCallback, activity))
            AppOpenAd.load(appOpenManager.application, "YOUR_APP_OPEN_SPLASH_AD_UNIT_ID", AdRequest.Builder().build(), 1,
                appOpenManager.splashLoadCallback)
            // Taken right after both loads are issued, marking when loading began.
            appOpenManager.splashLoadTime = System.currentTimeMillis()


        }
    }


}
