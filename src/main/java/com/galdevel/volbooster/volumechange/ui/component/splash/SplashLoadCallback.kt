package com.galdevel.volbooster.volumechange.ui.component.splash

import app.ads.InterstitialManager
import appopen.AppOpenSplashCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The splash ads' listener: a loaded splash interstitial is shown, and the next action leaves the
 * splash, once.
 */
class SplashLoadCallback(val activity: SplashActivity) : AppOpenSplashCallback() {
    var navigated = false

    override fun onInterstitialLoad(ad: InterstitialAd?) {
        InterstitialManager.getInstance().showSplash(activity, this, ad)
    }

    override fun onNextAction() {
        if (!navigated) {
            navigated = true
            activity.navigateNext()
        }
    }
}
