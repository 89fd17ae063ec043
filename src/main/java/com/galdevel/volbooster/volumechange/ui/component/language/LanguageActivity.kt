/*
 * Lets the user pick an app language from a fixed list and shows a language native ad in a frame
 * below it. initViews first requests the two onboarding native ads ahead of time, then reads
 * whether the screen was opened from settings, registers itself in the shared
 * AdState.adLoadListener slot, fills the adapter and sets the ad frame. Later ad callbacks reuse
 * showAdmobBanner and onAdFailed, and onDestroy clears the listener slot. The fromSettings flag
 * decides whether the back icon shows, how the first selection is picked and whether any ad
 * appears.
 */
package com.galdevel.volbooster.volumechange.ui.component.language

import android.view.View
import admanager.AdManager
import ads.AdFlags
import ads.AdLoadListener
import ads.AdState
import ads.NativeHighOnboardingAdLoader
import ads.NativeOnboardingAdLoader
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp
import com.facebook.shimmer.ShimmerFrameLayout
import com.vungle.warren.utility.e_2
import app.binding.AbstractLanguageBinding as ActivityLanguageBinding
import extensions.hide
import extensions.show
import base.BaseActivity as BaseBindingActivity
import app.language.LanguageAdapter
import app.language.LanguageItem
import app.listeners.ViewClickListener
import logging.Logger

class LanguageActivity : BaseBindingActivity<ActivityLanguageBinding>(), AdLoadListener {
    /**
     * The item click callback reads this field, so it must be assigned before the list can be
     * tapped.
     */
    var languageAdapter: LanguageAdapter? = null
    @JvmField
    var selectedLanguage: LanguageItem? = null
    /**
     * Guards showAdmobBanner so the native ad is placed into the frame at most once per activity
     * instance.
     */
    var adsInitialized = false
    var shimmerLayout: ShimmerFrameLayout? = null
    @JvmField
    var fromSettings = false

    companion object {
        const val ZERO_CODE = 0
    }

    override val layoutId: Int get() {
        return R.layout.activity_language
    }

    override fun initViews() {
        // Check ad conditions
        if (AdState.onboardingAd == null) {
            // The remote flag counts as on when remote config is not used and as off if reading it
            // throws; the request also needs e_2.F(this) to return true.
            if ((try {
                    if (!AdFlags.useRemoteConfig) {
                        true
                    } else {
                        AdFlags.remoteConfig.getBoolean("on_native_onboarding")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }) && e_2.F(this)) {
                // Requested here so the onboarding screen can later show whatever is held in
                // AdState.onboardingAd or onboardingAdHigh.
                AdManager.getInstance().loadNativeAd(
                    this,
                    "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    NativeOnboardingAdLoader(this),
                )
            }
        }

        // Checked independently of the normal slot, so both onboarding ads may be requested in one
        // pass.
        if (AdState.onboardingAdHigh == null) {
            if ((try {
                    if (!AdFlags.useRemoteConfig) {
                        true
                    } else {
                        AdFlags.remoteConfig.getBoolean("on_native_onboarding_high")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }) && e_2.F(this)) {
                AdManager.getInstance().loadNativeAd(
                    this,
                    "YOUR_NATIVE_ONBOARDING_HIGH_AD_UNIT_ID",
                    R.layout.layout_native_onboarding,
                    NativeHighOnboardingAdLoader(this),
                )
            }
        }

        // Must be read before createLanguageItems, which branches on this flag.
        fromSettings =
            intent.getBooleanExtra("key_goto_language_from_settings", false)
        if (fromSettings) {
            mBinding.icBack.visibility = View.VISIBLE
        } else {
            mBinding.icBack.visibility = View.GONE
        }
        shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_native_large)

        // Set up ad load listener
        AdState.adLoadListener = this

        languageAdapter = createLanguageAdapter()

        mBinding.recyclerView.adapter = languageAdapter

        val items = createLanguageItems()
        updateLanguages(items)

        // The order matters: showAdmobBanner shows the frame if a language ad is held, and
        // onAdFailed then keeps it shown or hides it when none is.
        if (!fromSettings) {
            showAdmobBanner()
            // Hides the frame at once when no language ad is held (e.g. nothing was loaded).
            onAdFailed()
        } else {
            mBinding.frAds.visibility = View.GONE
        }
    }

    private fun createLanguageAdapter(): LanguageAdapter {
        // A tap marks only the item whose name matches the tapped one, redraws the whole list and
        // records the choice.
        return LanguageAdapter(this) {
            languageAdapter?.let { adapter ->
                adapter.items.forEach { language -> language.selected = language.name == it.name }
                adapter.notifyDataSetChanged()
            }
            selectedLanguage = it
        }
    }

    private fun createLanguageItems(): List<LanguageItem> {
        val list = mutableListOf<LanguageItem>()
        val currentItem = EQApp.getCurrentLanguageItem()
        // The saved language code, defaulting to "en" when none is stored.
        val language = getSharedPrefs().getString("KEY_LANGUAGE", "en")

        list.add(LanguageItem("Spanish", "es", false, R.drawable.ic_spanish))
        list.add(LanguageItem("English", "en", false, R.drawable.ic_english))
        list.add(LanguageItem("Vietnamese", "vi", false, R.drawable.ic_vietnamese))
        list.add(LanguageItem("Portuguese", "pt", false, R.drawable.ic_portugal))
        list.add(LanguageItem("French", "fr", false, R.drawable.ic_france))
        list.add(LanguageItem("German", "de", false, R.drawable.ic_german))
        list.add(LanguageItem("Dutch", "nl", false, R.drawable.ic_dutch))
        list.add(LanguageItem("Hindi", "hi", false, R.drawable.ic_hindi))

        // Example: opened from settings with "fr" saved, French is marked and moved to index 0,
        // giving French, Spanish, English and so on; a saved code matching no entry leaves the
        // order unchanged and nothing selected.
        if (currentItem == null || fromSettings) {
            val selected = list.find { it.code == language }
            selected?.let {
                list.forEach { item -> item.selected = false }
                it.selected = true
                list.remove(it)
                list.add(0, it)
                selectedLanguage = selected
            }
        } else {
            currentItem.let {
                // indexOf uses LanguageItem equality, so currentItem must equal one of the eight
                // entries; otherwise it returns -1 and removeAt throws. The currentItem object
                // itself is what gets marked and placed first.
                list.removeAt(list.indexOf(it))
                it.selected = true
                list.add(0, it)
                selectedLanguage = it
            }
        }


        return list
    }

    private fun updateLanguages(languages: List<LanguageItem>) {
        languageAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(languages)
            adapter.notifyDataSetChanged()
        }
    }


    override fun initListeners() {
        mBinding.rightIcon.setOnClickListener(ViewClickListener(this, 4))
        mBinding.icBack.setOnClickListener {
            finish()
        }
    }

    override fun onAdLoaded() {
        // Opened from settings, the ad container stays hidden.
        if (!fromSettings) showAdmobBanner()
    }

    fun showAdmobBanner() {
        // Runs only when at least one language ad is held and none has been shown yet.
        if ((AdState.languageAd != null || AdState.languageAdHigh != null) && !adsInitialized) {
            Logger.instance.debug("initAdmob: ${AdState.languageAd}")
            val frameLayout = mBinding.frAds
            frameLayout.show()
            adsInitialized = true

            // The high ad wins when both slots are filled.
            val ad = AdState.languageAdHigh ?: AdState.languageAd ?: return
            AdManager.getInstance().showNativeAd(
                this, ad, mBinding.frAds, shimmerLayout
            )
        }
    }

    override fun onAdFailed() {
        val frameLayout = mBinding.frAds
        // The frame stays visible while either language ad is held, even if this particular load
        // failed.
        if (fromSettings || (AdState.languageAd == null && AdState.languageAdHigh == null)) {
            frameLayout.hide()
        } else {
            frameLayout.show()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // The shared slot must not keep this screen once it is gone.
        if (AdState.adLoadListener === this) AdState.adLoadListener = null
        super.onDestroy()
    }

}
