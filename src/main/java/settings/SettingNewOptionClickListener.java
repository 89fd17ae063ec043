/*
 * Second click listener for the newer settings screen, with the constructor's action key choosing
 * the behaviour. Key 0 opens the language screen, flagged as opened from settings. Key 1 toggles
 * the spectrum display if audio recording is allowed, and otherwise asks for that permission. Any
 * other key opens the rate dialog.
 */
package settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import api.compat.AppUtils;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.language.LanguageActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity.RateDismissListener;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity.RecordPermissionRequest;

import app.binding.MainSettingsBaseBinding;

import constants.Constants;

import dialog.PermissionDialog;

import equalizer.prefs.EqualizerPrefs;

import java.util.ArrayList;

public final class SettingNewOptionClickListener implements View.OnClickListener {

    public final int action;
    public final SettingNewActivity activity;

    @Override
    public final void onClick(View view) {
        int key = this.action;
        SettingNewActivity activity = this.activity;
        switch (key) {
            case +0:
                int i = SettingNewActivity.DEFAULT_STATE;
                Intent intent = new Intent(activity, LanguageActivity.class);
                ArrayList<String> arrayList = Constants.languages;
                intent.putExtra("key_goto_language_from_settings", true);
                activity.startActivity(intent);
                return;
            case +1:
                int i2 = SettingNewActivity.DEFAULT_STATE;
                // When hasRecordAudioPermission is false, the stored flag is left unchanged and a
                // permission dialog is shown instead.
                if (AppUtils.hasRecordAudioPermission(activity)) {
                    EqualizerPrefs preferences = AppUtils.preferences;
                    SharedPreferences sharedPreferences = preferences.prefs;
                    // A missing key reads as false, so the first tap shows the on image and saves
                    // true. A tap made while true is stored saves false.
                    boolean isCheckedSp = sharedPreferences.getBoolean("SHOW_SPEC_TRUM", false);
                    ImageView imageView = ((MainSettingsBaseBinding) activity.getBinding()).switchSpectrum;
                    Boolean valueOf;
                    if (!isCheckedSp) {
                        imageView.setImageResource(R.drawable.img_switch_on);
                        valueOf = true;
                    } else {
                        imageView.setImageResource(R.drawable.img_switch_off);
                        valueOf = false;
                    }
                    preferences.setBoolean("SHOW_SPEC_TRUM", valueOf);
                    return;
                }
                // The dialog is kept in the activity's permissionDialog field, replacing any
                // earlier one, and gets a RecordPermissionRequest bound to the same activity.
                activity.permissionDialog = new PermissionDialog(activity, new RecordPermissionRequest(activity));
                Dialog dialog = activity.permissionDialog;
                dialog.show();
                Dialog dialog2 = activity.permissionDialog;
                // Set non-cancelable after showing, so the back key and touches outside the dialog
                // do not dismiss it.
                dialog2.setCancelable(false);
                return;
            default:
                int i3 = SettingNewActivity.DEFAULT_STATE;
                // Same rate flow as the older screen, with a different contact address.
                activity.showRateDialog(activity, "feedback@mail.example", new RateDismissListener(activity));
                return;
        }
    }

    public SettingNewOptionClickListener(SettingNewActivity settingNewActivity, int key) {
        this.action = key;
        this.activity = settingNewActivity;
    }
}
