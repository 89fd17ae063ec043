/*
 * Click listener for the older settings screen, with the action key given to the constructor
 * picking the behaviour. Key 0 closes the screen, key 1 flips the 5/10-band equalizer mode, and
 * any other key finishes with RESULT_OK (-1).
 */
package settings;

import android.content.Intent;
import android.view.View;

import api.compat.AppUtils;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingActivity;

import app.binding.SettingBinding;

import equalizer.prefs.EqualizerPrefs;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class SettingActivityClickListener implements View.OnClickListener {

    public final int action;
    public final SettingActivity activity;

    @Override
    public final void onClick(View view) {
        int key = this.action;
        SettingActivity activity = this.activity;
        switch (key) {
            case 0:
                int i = SettingActivity.DEFAULT_STATE;
                activity.finish();
                return;
            case 1:
                int i2 = SettingActivity.DEFAULT_STATE;
                if (activity.is5Bands) {
                    ((SettingBinding) activity.getBinding()).bands10Switch.setImageResource(R.drawable.img_switch_off);
                } else {
                    ((SettingBinding) activity.getBinding()).bands10Switch.setImageResource(R.drawable.img_switch_on);
                }
                // The flag is flipped after the switch image is chosen, so the image depends on
                // the value from before the click.
                activity.is5Bands = !activity.is5Bands;
                EqualizerPrefs preferences = AppUtils.preferences;
                // The stored flag is the inverse of is5Bands after the flip: if is5Bands turns
                // false, IS10BANDS is saved as true.
                preferences.setBoolean("IS10BANDS", !activity.is5Bands);
                // The broadcast is sent only after the new value is saved, and only receivers
                // registered with LocalBroadcastManager in this process get
                // ACTION_SWITCH_EQUALIZER.
                Intent intent = new Intent("ACTION_SWITCH_EQUALIZER");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                return;
            default:
                int i3 = SettingActivity.DEFAULT_STATE;
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }

    public SettingActivityClickListener(SettingActivity settingActivity, int key) {
        this.action = key;
        this.activity = settingActivity;
    }
}
