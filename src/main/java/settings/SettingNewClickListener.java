/*
 * Main click listener for the newer settings screen, with the constructor's action key picking one
 * of five behaviours. Key 1 toggles vibration and saves IS_VIBRATE, key 0 closes the screen, key 2
 * composes a feedback email, and key 3 shares the app. Any other key either shows the media player
 * chooser or opens notification-listener settings. Each branch that hands control to another app
 * or to a settings page first calls AppOpenManager.disableResumeFor with this screen's class.
 */
package settings;

import android.os.Build;
import android.view.View;

import api.compat.AppUtils;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;

import app.binding.MainSettingsBaseBinding;

import equalizer.prefs.EqualizerPrefs;

import util.AdTracker;

public final class SettingNewClickListener implements View.OnClickListener {

    public final int action;
    public final SettingNewActivity activity;

    @Override
    public final void onClick(View view) {
        int key = this.action;
        SettingNewActivity activity = this.activity;
        // Unary plus changes nothing; the labels are plain 0 to 3, and every other key goes to
        // default.
        switch (key) {
            case +1:
                int i = SettingNewActivity.DEFAULT_STATE;
                if (activity.isVibrateOn) {
                    ((MainSettingsBaseBinding) activity.getBinding()).switchVibration.setImageResource(R.drawable.img_switch_off);
                } else {
                    ((MainSettingsBaseBinding) activity.getBinding()).switchVibration.setImageResource(R.drawable.img_switch_on);
                }
                activity.isVibrateOn = !activity.isVibrateOn;
                EqualizerPrefs preferences = AppUtils.preferences;
                preferences.setBoolean("IS_VIBRATE", activity.isVibrateOn);
                return;
            case +0:
                int i2 = SettingNewActivity.DEFAULT_STATE;
                activity.finish();
                return;
            case +2:
                int i3 = SettingNewActivity.DEFAULT_STATE;
                AppOpenManager.getInstance().disableResumeFor(SettingNewActivity.class);
                try {
                    // The subject is formatted from the app name and the package name.
                    String string = activity.getString(R.string.email_feedback_subject, new Object[]{activity.getString(R.string.app_name), activity.getPackageName()});
                    String MODEL = Build.MODEL;
                    int sdkInt = Build.VERSION.SDK_INT;
                    String string2 = activity.getString(R.string.email_feedback_body, new Object[]{activity.getString(R.string.app_name)});
                    String string3 = activity.getString(R.string.email_feedback_sent_from, new Object[]{MODEL, "1.0.5", String.valueOf(sdkInt)});
                    // Four blank lines leave room for the user's text above a dashed block. The
                    // block holds the body line and a footer with the device model, version text
                    // and SDK level.
                    String str = "\n\n\n\n-------------------------------\n" + string2 + "\n-------------------------------\n" + string3;
                    AdTracker.sendEmail(activity, new String[]{"feedback@mail.example"}, string, str);
                    return;
                } catch (Exception e) {
                    String string4 = activity.getString(R.string.install_application_email);
                    com.vungle.warren.utility.e_2.S(activity, string4);
                    e.printStackTrace();
                    return;
                }
            case +3:
                int i4 = SettingNewActivity.DEFAULT_STATE;
                AppOpenManager.getInstance().disableResumeFor(SettingNewActivity.class);
                AdTracker.shareApp(activity);
                return;
            default:
                int i5 = SettingNewActivity.DEFAULT_STATE;
                // If notification-listener access is already granted, the chooser opens directly.
                // Otherwise the settings page is opened through the activity's permissionLauncher,
                // so the result is delivered back to that launcher.
                if (AppUtils.isNotificationListenerEnabled(activity)) {
                    activity.showMediaPlayerChooser(activity);
                    return;
                } else {
                    AppOpenManager.getInstance().disableResumeFor(SettingNewActivity.class);
                    AppUtils.openNotificationSettings(activity, activity.permissionLauncher);
                    return;
                }
        }
    }

    public SettingNewClickListener(SettingNewActivity settingNewActivity, int key) {
        this.action = key;
        this.activity = settingNewActivity;
    }
}
