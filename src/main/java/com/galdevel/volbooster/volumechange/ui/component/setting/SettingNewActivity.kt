/*
 * Second settings screen that shows the spectrum, vibration and language settings and the icon of
 * the chosen player app. It can also list installed apps that receive media-button broadcasts and
 * show them in a picker, passing the user's choice to AppSelectedHandler. Nested helpers request
 * the RECORD_AUDIO permission, falling back to the app settings screen through permissionLauncher,
 * and record a rate flag when a dialog is dismissed. Each resume registers this class with
 * AppOpenManager.
 */
package com.galdevel.volbooster.volumechange.ui.component.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.util.Log
import api.compat.AppUtils
import api.compat.IconUtils
import app.binding.MainSettingsBaseBinding
import com.bbl.module_ads.admob.AppOpenManager
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp
import com.vungle.warren.utility.e_2
import model.ListItem
import equalizer.prefs.EqualizerPrefs
import base.BaseActivity
import base.DismissCallback
import player.MediaPlayerFilter
import dialog.ActionDialog
import dialog.MediaPlayerPickerDialog
import settings.AppSelectedHandler
import settings.SettingNewClickListener
import settings.SettingNewEmptyClickListener
import settings.SettingNewOptionClickListener

class SettingNewActivity : BaseActivity<MainSettingsBaseBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_setting_new

    /**
     * This field is public so the listener classes holding this activity can read and toggle it.
     * initViews loads it with a default of on.
     */
    @JvmField var isVibrateOn = false;
    override fun initViews() {
        // Unlike vibration, the spectrum setting defaults to off when SHOW_SPEC_TRUM was never
        // stored.
        val isShowSpectrum = AppUtils.preferences!!.sharedPreferences!!.getBoolean("SHOW_SPEC_TRUM", false)
        if (isShowSpectrum) {
            mBinding.switchSpectrum.setImageResource(R.drawable.img_switch_on);
        } else {
            mBinding.switchSpectrum.setImageResource(R.drawable.img_switch_off);
        }
        isVibrateOn = AppUtils.preferences!!.sharedPreferences!!.getBoolean("IS_VIBRATE", true)
        if (isVibrateOn) {
            mBinding.switchVibration.setImageResource(R.drawable.img_switch_on);
        } else {
            mBinding.switchVibration.setImageResource(R.drawable.img_switch_off);
        }
        val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read from the default shared preferences, falling back to en. The loop below has no
        // break, so the last matching item's name is shown.
        val currentLangCode = pref.getString("KEY_LANGUAGE", "en");
        EQApp.Companion.getInstance()
        val languageItems = EQApp.getLanguageItems()
        // Show the name of the currently selected language
        for (i in 0 until languageItems.size) {
            if (languageItems.get(i)?.languageCode == currentLangCode
            ) {
                mBinding.tvSettingLanguage.setText(languageItems.get(i)?.languageName)
            }
        }
        // Lazily creates the shared EqualizerPrefs instance with this activity as context, so the
        // instance!! below does not throw on first use.
        if (EqualizerPrefs.instance == null) {
            EqualizerPrefs.instance = EqualizerPrefs(this)
        }
        val appName = EqualizerPrefs.instance!!.sharedPreferences!!.getString("KEY_APP_CHOOSE", "")!!
        // When KEY_APP_CHOOSE is unset the default fails this check, and iconAppChoose keeps its
        // layout image.
        if (appName != "") {
            val appIcon = IconUtils.getAppIcon(this, appName)
            mBinding.iconAppChoose.setImageDrawable(appIcon)
        }
    }

    @JvmField var permissionDialog: ActionDialog? = null;
    // Used to open the app's settings when requesting the permission fails
    @JvmField val permissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Asks PackageManager for every broadcast receiver of ACTION_MEDIA_BUTTON and keeps those
     * whose package is not in MediaPlayerFilter.excludedPackages. Nothing deduplicates, so an app
     * with two such receivers appears twice. The context argument only supplies the
     * PackageManager; the picker is built on this activity. On Android 11 and later the query only
     * returns packages visible to this app.
     */
    fun showMediaPlayerChooser(context: Context) {
        Log.d("JaneDoe","getInstalledMediaPlayers ")
        val appList: ArrayList<ListItem> = ArrayList<ListItem>()
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        val packageManager: PackageManager = context.packageManager
        val resolveInfoList = packageManager.queryBroadcastReceivers(mediaButtonIntent, 0)
        for (resolveInfo in resolveInfoList) {
            Log.d("JaneDoe",resolveInfo.activityInfo.packageName)
            if (!MediaPlayerFilter.excludedPackages.contains(resolveInfo.activityInfo.packageName.toString())) {
                appList.add(
                    ListItem(
                        resolveInfo.loadLabel(packageManager).toString(),
                        resolveInfo.activityInfo.packageName
                    )
                )
            }
        }
        MediaPlayerPickerDialog(this, appList, AppSelectedHandler(
            this
        )
        ).show()
    }

    override fun setupListeners() {
        mBinding.apply {
            imgBack.setOnClickListener(SettingNewClickListener(this@SettingNewActivity,0))
            layoutLanguage.setOnClickListener(SettingNewOptionClickListener(this@SettingNewActivity, 0));
            layoutVibration.setOnClickListener(SettingNewClickListener(this@SettingNewActivity,1))
            layoutMusicSpec.setOnClickListener(SettingNewOptionClickListener(this@SettingNewActivity, 1));
            layoutFeedback.setOnClickListener(SettingNewClickListener(this@SettingNewActivity,2))
            layoutRateUs.setOnClickListener(SettingNewOptionClickListener(this@SettingNewActivity, 2));
            layoutPrivacy.setOnClickListener(SettingNewClickListener(this@SettingNewActivity,3))
            // The subscription row gets a listener with no activity or index.
            layoutSubcription.setOnClickListener(SettingNewEmptyClickListener());
            layoutMusic.setOnClickListener(SettingNewClickListener(this@SettingNewActivity,4))

        }
    }

    /**
     * A function object that a caller invokes to request RECORD_AUDIO. It holds the activity in a
     * private field copied from the constructor parameter in init.
     */
    internal class RecordPermissionRequest(activity: SettingNewActivity) :
        () -> Unit {
        private val activity: SettingNewActivity

        override operator fun invoke() {
            try {
                if (activity.shouldShowRequestPermissionRationale(
                        "android.permission.RECORD_AUDIO")) {
                    Log.d("JaneDoe","on shouldShowRequestPermissionRationale")
                    androidx.core.app.ActivityCompat.requestPermissions(
                        activity,
                        arrayOf("android.permission.RECORD_AUDIO"),
                        111
                    )
                } else {
                    Log.d("JaneDoe","on requestPermissions")
                    androidx.core.app.ActivityCompat.requestPermissions(
                        activity,
                        arrayOf("android.permission.RECORD_AUDIO"),
                        111
                    )
                }
                // This runs only after the request call returns. If permissionDialog is null, the
                // !! throws and control moves to the catch, which opens app settings.
                activity.permissionDialog!!.cancel()
            } catch (e: Exception) {
                // Any exception from the request or the cancel lands here and launches the
                // settings screen for this package through the activity's launcher.
                util.AdTracker.openAppSettings(
                    activity.getPackageName(),
                    activity.permissionLauncher
                )
            }
        }

        init {
            this.activity = activity
        }
    }

    /**
     * Same dismiss behaviour as in SettingActivity. The nullable activity is dereferenced with !!,
     * so it must be non-null when onDismiss runs.
     */
    internal class RateDismissListener(activity: SettingNewActivity?) :
        DismissCallback {
        private val activity: SettingNewActivity?

        override fun onDismiss() {
            val pref = activity!!.getDefaultPreferences()
            // Remember that the rate dialog has been shown
            e_2.R("key_show_rate", true, pref)
        }

        init {
            this.activity = activity
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the registration with AppOpenManager is renewed each time
        // this screen returns to the foreground.
        AppOpenManager.getInstance().setSkipForActivity(SettingNewActivity::class.java)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
