package com.galdevel.volbooster.volumechange.ui.component.agreement

import android.content.Intent
import android.net.Uri
import admanager.AdManager
import ads.AdLoadListener
import ads.AdState
import app.binding.AbstractTextFrameBinding
import app.listeners.ViewClickListener
import base.BaseActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.galdevel.volbooster.volumechange.R
import extensions.hide
import extensions.show

/**
 * The agreement screen of the first run: the start button accepts and opens onboarding, the
 * policy link opens the privacy policy. Shows the welcome native ad the splash preloaded.
 */
class AgreementActivity : BaseActivity<AbstractTextFrameBinding>(), AdLoadListener {
    var shimmerLayout: ShimmerFrameLayout? = null
    var adsInitialized = false

    override val layoutId: Int
        get() = R.layout.activity_agreement

    override fun initViews() {
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_native_large)
        AdState.adLoadListener = this
        showAdmobBanner()
        onAdFailed()
    }

    override fun initListeners() {
        mBinding.secondText.setOnClickListener(ViewClickListener(this, 1))
        mBinding.firstText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(POLICY_URL)))
        }
    }

    fun showAdmobBanner() {
        val ad = AdState.welcomeAdHigh ?: AdState.welcomeAd ?: return
        if (!adsInitialized) {
            adsInitialized = true
            mBinding.frameLayout.show()
            AdManager.getInstance().showNativeAd(this, ad, mBinding.frameLayout, shimmerLayout)
        }
    }

    override fun onAdLoaded() {
        showAdmobBanner()
    }

    override fun onAdFailed() {
        if (AdState.welcomeAd == null && AdState.welcomeAdHigh == null) {
            mBinding.frameLayout.hide()
        }
    }

    companion object {
        const val POLICY_URL = "https://www.example.com/privacy-policy"
    }
}
