/*
 * Click listener whose handler only reads SettingNewActivity.DEFAULT_STATE, so a click changes
 * nothing.
 */
package settings;

import android.view.View;

import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;

public final class SettingNewEmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = SettingNewActivity.DEFAULT_STATE;
    }
}
