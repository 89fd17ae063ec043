/*
 * Handles a picked entry from an app list. It launches that package's main activity, saves the
 * package name under KEY_APP_CHOOSE in the shared equalizer preferences, and shows the app's icon
 * on the settings screen. When the package has no launch intent, it shows a short toast and stores
 * nothing. Each call returns Unit, as a Kotlin one-argument function must.
 */
package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import api.compat.IconUtils;

import app.binding.MainSettingsBaseBinding;

import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;

import model.ListItem;

import equalizer.prefs.EqualizerPrefs;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AppSelectedHandler extends Lambda implements Function1 {

    /**
     * Screen whose package manager, binding and preferences every call uses; set once in the
     * constructor.
     */
    public final SettingNewActivity activity;

    @Override
    public final Object invoke(Object item) {
        ListItem it = (ListItem) item;
        SettingNewActivity settingNewActivity = this.activity;
        PackageManager packageManager = settingNewActivity.getPackageManager();
        String packageName = it.packageName;
        // Null when the package is not installed or has no launcher activity, which sends control
        // to the toast branch.
        Intent launchAppIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (launchAppIntent != null) {
            settingNewActivity.startActivity(launchAppIntent);
            if (EqualizerPrefs.instance == null) {
                EqualizerPrefs.instance = new EqualizerPrefs(settingNewActivity);
            }
            EqualizerPrefs instance = EqualizerPrefs.instance;
            SharedPreferences preferences = instance.prefs;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_APP_CHOOSE", packageName);
            editor.apply();
            if (EqualizerPrefs.instance == null) {
                EqualizerPrefs.instance = new EqualizerPrefs(settingNewActivity);
            }
            EqualizerPrefs instance2 = EqualizerPrefs.instance;
            SharedPreferences preferences2 = instance2.prefs;
            // The value is read straight back. apply updates the in-memory preferences at once, so
            // this returns the package name just written, and the empty-string default only
            // appears if the key is absent.
            String valueOf = preferences2.getString("KEY_APP_CHOOSE", "");
            if (!valueOf.equals("")) {
                MainSettingsBaseBinding binding = settingNewActivity.getBinding();
                Drawable appIcon = IconUtils.getAppIcon(settingNewActivity, valueOf);
                binding.iconAppChoose.setImageDrawable(appIcon);
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(settingNewActivity, "App not installed", 0);
            toast.show();
        }
        return Unit.INSTANCE;
    }

    public AppSelectedHandler(SettingNewActivity settingNewActivity) {
        super(1);
        this.activity = settingNewActivity;
    }
}
