/*
 * Shows an onboarding screen with tinted title text and, when available, a native ad in a frame,
 * and requests two onboarding interstitials for later use. initViews tints the text and requests
 * each interstitial only when its remote flag is on, the device is online and its AdState slot is
 * empty. initListeners registers this screen as AdState.adLoadListener, wires the click and then
 * shows or hides the ad frame. GoToMainAction stores a preference through e_2.R and replaces the
 * task with MainActivity.
 */
package com.galdevel.volbooster.volumechange.ui.component.onboarding

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.content.Intent
import android.text.TextPaint
import admanager.AdManager
import ads.AdFlags
import ads.AdLoadListener
import ads.AdState
import ads.SecondCallbackSetter
import ads.ThirdCallbackSetter
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.vungle.warren.utility.e_2
import app.binding.FrameItemBinding as ActivityOnboardingBinding
import extensions.hide
import extensions.show
import app.listeners.ViewClickListener
import logging.Logger
import util.AdTracker.Companion.isOnline
import base.BaseActivity as OnBoardingBaseActivity

class OnBoardingActivity : OnBoardingBaseActivity<ActivityOnboardingBinding>(), AdLoadListener {

    companion object {
        const val ZERO_CODE = 0
    }

    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Keeps showAdmobBanner from placing the native ad more than once.
     */
    var adsInitialized = false


    override val layoutId: Int get() {
        return R.layout.activity_onboarding
    }


    override fun initListeners() {
        // Looked up first because showAdmobBanner, called just below, passes it to showNativeAd.
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_native_large)


        // Set up ad load listener
        AdState.adLoadListener = this

        setupClickListeners()
        showAdmobBanner()
        // The onboarding natives were requested on the language screen; with none held the frame
        // hides now (a later load shows it again).
        onAdFailed()
    }

    private fun setupClickListeners() {
        mBinding.imageView.setOnClickListener(ViewClickListener(this, 5))
    }

    // Marks onboarding as done and opens the main screen
    class GoToMainAction(val activity: OnBoardingActivity) : () -> Unit {
        /**
         * NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back in
         * MainActivity does not return here; the extra names this screen as the source.
         */
        override fun invoke() {
            activity.apply {
                e_2.R("KEY_FIRST_ON_BOARDING", true, getSharedPrefs())
                val intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra(
                    "key_tracking_screen_from",
                    "OnBoardingActivity"
                )
                startActivity(intent)
                finish()
            }
        }
    }

    override fun initViews() {
        val paint: TextPaint = mBinding.textView.paint
        val width = 20f
        // Both stops use the same color, so the vertical 20-pixel gradient draws one solid color,
        // and CLAMP repeats it past the gradient's end.
        val textShader: Shader = LinearGradient(
            0f, 0f, 0f, width, intArrayOf(
                Color.parseColor("#D68DFF"),
                Color.parseColor("#D68DFF"),
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        paint.setShader(textShader)

        // When remote config is not used the flag counts as on, and a read that throws counts as
        // off.
        val isSegon = try {
            if (!AdFlags.useRemoteConfig) {
                true
            } else {
                AdFlags.remoteConfig.getBoolean("on_inter_onboarding")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        // The empty-slot check keeps an interstitial that is already loaded from being requested
        // again.
        if (isSegon && isOnline(this) && AdState.secondCallback == null) {
            AdManager.getInstance().loadInterstitial(
                this,
                "YOUR_INTER_ONBOARDING_AD_UNIT_ID",
                SecondCallbackSetter()
            )
        }

        val isThird = try {
            if (!AdFlags.useRemoteConfig) {
                true
            } else {
                AdFlags.remoteConfig.getBoolean("on_inter_onboarding_high")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        // The high interstitial is checked separately, so both may be requested in the same pass.
        if (isThird && isOnline(this) && AdState.thirdCallback == null) {
            AdManager.getInstance().loadInterstitial(
                this,
                "YOUR_INTER_ONBOARDING_HIGH_AD_UNIT_ID",
                ThirdCallbackSetter()
            )
        }

    }


    fun showAdmobBanner() {
        if ((AdState.onboardingAd != null || AdState.onboardingAdHigh != null) && !adsInitialized) {
            Logger.instance.debug("initAdmob: ${AdState.languageAd}")
            adsInitialized = true
            val frameLayout = mBinding.frAds
            frameLayout.show()

            // Prefers the high onboarding ad when both are held.
            val ad = AdState.onboardingAdHigh ?: AdState.onboardingAd ?: return
            AdManager.getInstance().showNativeAd(
                this, ad, mBinding.frAds, shimmerLayout
            )
        }
    }


    override fun onAdLoaded() {
        showAdmobBanner()
    }

    /**
     * Keeps the frame visible only while at least one onboarding ad is held.
     */
    override fun onAdFailed() {
        val frameLayout = mBinding.frAds
        if (AdState.onboardingAd == null && AdState.onboardingAdHigh == null) {
            frameLayout.hide()
        } else {
            frameLayout.show()
        }
    }
}
