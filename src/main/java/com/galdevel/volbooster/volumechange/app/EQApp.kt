/*
 * Sets the process up at start: it records the screen size, builds a ClientConfig and hands it to
 * the AdConfigManager singleton, then reads it back to start Adjust, one ad mediation SDK with its
 * app-open wiring, and Facebook. It then sets flags on both ad managers and keeps app-open ads off
 * the splash screen. It also watches process foreground and background to send overlay broadcasts.
 * The companion exposes the instance, screen size and language helpers.
 */
package com.galdevel.volbooster.volumechange.app

import app.config.ClientConfig
import adcore.AdConfigManager
import adcore.AppLovinInitCallback
import adcore.AdjustSettings
import adcore.AppLovinInitListener
import app.ads.AdapterStatusLogger
import app.ads.InterstitialManager
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AdManager
import app.base.BaseApplication as AdsApplication
import callbacks.FullScreenAdCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinSdk
import com.bbl.module_ads.admob.AppOpenManager
import com.bbl.module_ads.applovin.AppOpenMax
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import app.language.LanguageItem
import listeners.AdEventListener
import util.AdTracker
import equalizer.prefs.EqualizerPrefs
import social.FacebookInitializer
import tracking.TrackingFailureListener
import variant.VariantFlags

class EQApp : AdsApplication() {
    private val appToken = ""
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Pixel size of the display at process start; nothing shown updates these later, for
        // example after rotation.
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels

        val equalizerPrefs = EqualizerPrefs(applicationContext)
        // Everything read later from adM.clientConfig comes from this object: Adjust settings in
        // model, the Facebook client token in tokenKey, the app-open ad unit in placementId, and
        // ready, which gates the AdMob app-open setup.
        config = ClientConfig(this, 0).apply {
            model = AdjustSettings(appToken)
            tokenKey = resources.getString(R.string.facebook_client_token)
            placementId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            ready = true

        }

        val adM = AdConfigManager.getInstance()

        // The elvis throws if config is null, so no SDK is started without a config.
        adM.clientConfig = config ?: throw RuntimeException("Cant not set MiaAdConfig null")
        // The same enabled flag picks the Adjust environment below, so a dev variant tracks to
        // sandbox and any other to production.
        VariantFlags.isDev = adM.clientConfig.enabled
        Log.i("AcmeAd", "Config variant dev: ${VariantFlags.isDev}")
        val adjustConfig = adM.clientConfig.model
        // Adjust is skipped when model is null or not enabled; the null-safe check also lets the
        // lines below use adjustConfig directly.
        if (adjustConfig?.enabled == true) {
            Log.i("AcmeAd", "init adjust")
            TrackingFailureListener.adjustEnabled = true
            val isSandbox = adM.clientConfig.enabled
            val token = adjustConfig.appToken
            val environment = if (isSandbox) "sandbox" else "production"
            Log.i("Application", "setupAdjust: $environment")
            val adjustConfig2 = AdjustConfig(adM.clientConfig.application, token, environment)

            adjustConfig2.setLogLevel(LogLevel.VERBOSE)
            adjustConfig2.setPreinstallTrackingEnabled(true)
            adjustConfig2.setOnAttributionChangedListener(AdEventListener())
            adjustConfig2.setOnEventTrackingSucceededListener(FullScreenAdCallback())
            adjustConfig2.setOnEventTrackingFailedListener(TrackingFailureListener())
            adjustConfig2.setOnSessionTrackingSucceededListener(com.vungle.warren.utility.e_2())
            adjustConfig2.setOnSessionTrackingFailedListener(AdTracker())
            adjustConfig2.setSendInBackground(true)

            Adjust.onCreate(adjustConfig2)
            adM.clientConfig.application.registerActivityLifecycleCallbacks(AdConfigManager.AdjustLifecycleCallbacks())
        }
        // 0 selects AdMob, 1 selects AppLovin MAX
        when (adM.clientConfig.mediationProvider) {
            // Values other than 0 and 1 match no branch, so no ad SDK is started, yet the splash
            // exclusion further down still takes its else branch for them.
            0 -> {
                val interstitialManager = InterstitialManager.getInstance()
                val testDeviceIds = adM.clientConfig.testDeviceIds
                // From Android P a WebView data directory cannot be shared between processes, so a
                // secondary process, whose name differs from the package name, gets its own suffix
                // before any WebView is created in it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                MobileAds.initialize(this, AdapterStatusLogger())
                // Requests from the device IDs in testDeviceIds are served test ads.
                MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                )
                interstitialManager.context = this
                // ready is set to true in the config block above. The manager is registered for
                // activity callbacks and for the process lifecycle, so it sees both the activity
                // in front and app returns to the foreground.
                if (adM.clientConfig.ready) {
                    val appOpenManager = AppOpenManager.getInstance()
                    val application = adM.clientConfig.application
                    val placementId = adM.clientConfig.placementId
                    appOpenManager.isShowingAd = false
                    appOpenManager.application = application
                    application.registerActivityLifecycleCallbacks(appOpenManager)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
                    appOpenManager.adUnitId = placementId

                }
            }

            1 -> {
                val adManager = AdManager.getInstance()
                val initCallback = AppLovinInitCallback(adM, adM.clientConfig)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                // Opens AppLovin's mediation debugger each time this branch runs, before the SDK
                // is initialised below; the mediation provider must also be set before
                // initializeSdk.
                AppLovinSdk.getInstance(this).showMediationDebugger()
                AppLovinSdk.getInstance(this).setMediationProvider("max")
                AppLovinSdk.initializeSdk(this, AppLovinInitListener(initCallback, 3))
                adManager.context = this


            }

        }
        // The token read from resources in the config block is assigned before initialize, so it
        // is in place when the SDK starts.
        FacebookInitializer.clientToken = adM.clientConfig.tokenKey
        FacebookInitializer.initialize(this)

        // These three flags are set whichever mediation branch ran above.
        InterstitialManager.getInstance().shownFromSplashClick = true
        AdManager.getInstance().fromAppOpen = true
        InterstitialManager.getInstance().keepSplashOpen = true

        // Keeps app-open ads off SplashActivity: AdMob's manager is told directly, while any other
        // provider value adds the class to AppOpenMax's exclusion list, even when no SDK was
        // started.
        if (AdConfigManager.getInstance().clientConfig.mediationProvider == 0) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        } else {
            val appOpenMax = AppOpenMax.getInstance()
            Log.d("AppOpenMax", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
            appOpenMax.disabledAppOpenList.add(SplashActivity::class.java)
        }
        // ON_START fires when the first activity becomes visible and ON_STOP shortly after the
        // last one stops, so each fires once per foreground or background switch, not per
        // activity. Both broadcasts need the DRAWOTHERAPP preference, which defaults to false, so
        // nothing is sent while it is unset.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            // ON_STOP
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onEnterBackground() {
                Log.d("AlexDoe", "onEnterBackground")
                if (equalizerPrefs.getBoolean("DRAWOTHERAPP", false)) {
                    applicationContext?.let {
                        AdTracker.sendAppBroadcast(it,
                            Intent("KEY_ON_EDGE"))
                    }
                }
            }

            //ON_START
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onEnterForeground() {
                Log.d("AlexDoe", " onEnterForeground")
                if (equalizerPrefs.getBoolean("DRAWOTHERAPP", false)) {
                    applicationContext?.let {
                        AdTracker.sendAppBroadcast(it,
                            Intent("OFF_OVERLAY"))
                    }
                }
            }
        })

    }


    companion object {

        /**
         * instance is assigned only in onCreate, so getInstance throws
         * UninitializedPropertyAccessException if called before the Application is created.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: EQApp

        var screenWidth = 0

        var screenHeight = 0

        fun getInstance() = instance

        /**
         * Builds a new list on each call, so callers may change it; all eight entries start
         * unselected, in a fixed order.
         */
        fun getLanguageItems(): ArrayList<LanguageItem> {
            var list = ArrayList<LanguageItem>()
            list.add(LanguageItem("Hindi", "hi", false, R.drawable.ic_hindi))
            list.add(LanguageItem("Spanish", "es", false, R.drawable.ic_spanish))
            list.add(LanguageItem("Dutch", "nl", false, R.drawable.ic_dutch))
            list.add(LanguageItem("English", "en", false, R.drawable.ic_english))
            list.add(LanguageItem("French", "fr", false, R.drawable.ic_france))
            list.add(LanguageItem("German", "de", false, R.drawable.ic_german))
            list.add(LanguageItem("Portuguese", "pt", false, R.drawable.ic_portugal))
            list.add(LanguageItem("Vietnamese", "vi", false, R.drawable.ic_vietnamese))


            return list
        }

        /**
         * Reads the device-wide locale through Resources.getSystem, not this app's configuration;
         * from Android N only the first locale in the list counts.
         */
        fun getCurrentLanguageItem(): LanguageItem? {
            val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0).language
            } else {
                Resources.getSystem().configuration.locale.language
            }

            val supportedLanguage = listOf(
                "cs", // Czech
                "de", // German
                "en", // English
                "es", // Spanish
                "fil", // Filipino
                "fr", // French
                "hi", // Hindi
                "hr", // Croatian
                "in", // Indonesian
                "it", // Italian
                "ko", // Korean
                "ja", // Japanese
                "ms", // Malay
                "nl", // Dutch
                "pl", // Polish
                "pt", // Portuguese
                "ru", // Russian
                "sr", // Serbian
                "sv", // Swedish
                "tr", // Turkish
                "vi", // Vietnamese
                "zh"  // Chinese
            )
            // An item is returned only if the code is in both lists: de gives the German item,
            // while ja passes this check but has no entry in getLanguageItems and ar fails it, so
            // both give null.
            val currentLanguage = if (language in supportedLanguage) {
                language
            } else {
                ""
            }
            return getLanguageItems().firstOrNull { it.code == currentLanguage }
        }

    }
}
