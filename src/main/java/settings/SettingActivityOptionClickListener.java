/*
 * Second click listener for the older settings screen, again choosing its behaviour from the
 * constructor's action key. Key 0 toggles vibration, shows the new state on the switch and saves
 * it as IS_VIBRATE. Key 1 opens the rate dialog, and any other key opens the language screen.
 */
package settings;

import android.content.Intent;
import android.view.View;

import api.compat.AppUtils;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingActivity.RateDismissListener;

import app.binding.SettingBinding;

import equalizer.prefs.EqualizerPrefs;

public final class SettingActivityOptionClickListener implements View.OnClickListener {

    public final int action;
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingActivity settingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingActivity.DEFAULT_STATE;
                // The image is picked from the old value: if vibration was on before the click,
                // the off image is shown, which matches the flag after it is flipped.
                if (settingActivity.isVibrateOn) {
                    ((SettingBinding) settingActivity.getBinding()).vibrationSwitch.setImageResource(R.drawable.img_switch_off);
                } else {
                    ((SettingBinding) settingActivity.getBinding()).vibrationSwitch.setImageResource(R.drawable.img_switch_on);
                }
                // XOR with true negates the flag, the same as !isVibrateOn.
                settingActivity.isVibrateOn = true ^ settingActivity.isVibrateOn;
                EqualizerPrefs preferences = AppUtils.preferences;
                preferences.setBoolean("IS_VIBRATE", settingActivity.isVibrateOn);
                return;
            case 1:
                int i3 = SettingActivity.DEFAULT_STATE;
                // The rate dialog gets a contact address and a RateDismissListener bound to this
                // same activity.
                settingActivity.showRateDialog(settingActivity, "support@mail.example", new RateDismissListener(settingActivity));
                return;
            default:
                int i4 = SettingActivity.DEFAULT_STATE;
                // Marked as opened from settings, so a choice returns to the main screen.
                settingActivity.startActivity(new Intent(settingActivity, LanguageActivity.class).putExtra("key_goto_language_from_settings", true));
                return;
        }
    }

    public SettingActivityOptionClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }
}
