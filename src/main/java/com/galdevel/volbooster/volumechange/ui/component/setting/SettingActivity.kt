/*
 * Settings screen that loads the vibration, band-count and language settings and shows them on the
 * matching views. Click handling is delegated to listener classes that receive this activity, and
 * these listeners can reach its public state fields. Below API 28 the 5-band row is hidden and the
 * stored band setting is overwritten. A nested dismiss callback writes a rate flag into the
 * activity's default preferences.
 */
package com.galdevel.volbooster.volumechange.ui.component.setting

import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import api.compat.AppUtils
import app.binding.SettingBinding
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp
import com.vungle.warren.utility.e_2
import base.BaseActivity
import base.DismissCallback
import settings.SettingActivityClickListener
import settings.SettingActivityOptionClickListener

class SettingActivity : BaseActivity<SettingBinding>() {
    /**
     * These are public fields so the listener classes holding this activity can read and change
     * them. initViews seeds both from stored preferences.
     */
    @JvmField var isVibrateOn = false
    @JvmField var is5Bands = false

    override val layoutId: Int
        get() = R.layout.activity_setting

    override fun initViews() {
        // AppUtils.preferences and its sharedPreferences must already be set, or the !! throws.
        // Vibration defaults to on when IS_VIBRATE was never written.
        isVibrateOn = AppUtils.preferences!!.sharedPreferences!!.getBoolean("IS_VIBRATE", true)
        // The stored value is negated. On a fresh install IS10BANDS defaults to true, so is5Bands
        // becomes false and bands10Switch shows the off image. Storing IS10BANDS as false makes
        // the switch show on.
        is5Bands = !AppUtils.preferences!!.sharedPreferences!!.getBoolean("IS10BANDS", true)
        if (isVibrateOn) {
            mBinding.vibrationSwitch.setImageResource(R.drawable.img_switch_on)
        } else {
            mBinding.vibrationSwitch.setImageResource(R.drawable.img_switch_off)
        }
        if (is5Bands) {
            mBinding.bands10Switch.setImageResource(R.drawable.img_switch_on)
        } else {
            mBinding.bands10Switch.setImageResource(R.drawable.img_switch_off)
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // The language code comes from the default shared preferences rather than
        // AppUtils.preferences. It falls back to en when unset.
        val currentLangCode = pref.getString("KEY_LANGUAGE", "en")
        EQApp.Companion.getInstance()
        val languageItems = EQApp.getLanguageItems()
        // Show the name of the currently selected language
        for (i in languageItems.indices) {
            // The loop never breaks, so if several items share a code the last match sets the
            // text. With no match, languageText keeps its layout value.
            if (languageItems[i]?.languageCode == currentLangCode) {
                mBinding.languageText.text = languageItems[i]?.languageName
            }
        }
        // Below API 28 the 5-band row is hidden and IS10BANDS is forced to false. is5Bands was
        // already read above, so the switch image still reflects the value stored before this
        // write.
        if (Build.VERSION.SDK_INT >= 28) {
            mBinding.lnEqualizer5Band.visibility = View.VISIBLE
        } else {
            mBinding.lnEqualizer5Band.visibility = View.GONE
            AppUtils.preferences!!.setBoolean("IS10BANDS", false)
        }
    }

    /**
     * Holds a nullable activity but dereferences it with !! in onDismiss, so it must be built with
     * a non-null activity.
     */
    class RateDismissListener(val activity: SettingActivity?) :
        DismissCallback {
        override fun onDismiss() {
            val pref = activity!!.getDefaultPreferences()
            // Remember that the rate dialog has been shown
            e_2.R("key_show_rate", true, pref)
        }
    }

    override fun setupListeners() {
        mBinding.apply {
            // Each listener class is reused with arguments 0, 1 and 2, so the integer is the only
            // thing that tells these views apart within a class. Changing one changes which action
            // that view triggers.
            backButton.setOnClickListener(SettingActivityClickListener(this@SettingActivity,0))
            vibrationSwitch.setOnClickListener(SettingActivityOptionClickListener(this@SettingActivity, 0));
            bands10Switch.setOnClickListener(SettingActivityClickListener(this@SettingActivity,1))
            rateLayout.setOnClickListener(SettingActivityOptionClickListener(this@SettingActivity, 1));
            edgeLayout.setOnClickListener(SettingActivityClickListener(this@SettingActivity,2))
            languageLayout.setOnClickListener(SettingActivityOptionClickListener(this@SettingActivity, 2));
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
