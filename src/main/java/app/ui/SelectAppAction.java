/*
 * Kotlin one-argument lambda called with a ListItem. It looks up a launch intent for the item's
 * package. If one exists, it stores the package name under KEY_APP_CHOOSE in the equalizer
 * preferences and starts that app; otherwise it shows an "App not installed" toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import model.ListItem;

import equalizer.prefs.EqualizerPrefs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAppAction extends Lambda implements Function1 {

    public final MainActivity activity;

    @Override
    public final Object invoke(Object listItem) {
        ListItem item = (ListItem) listItem;
        Intrinsics.checkNotNullParameter(item, "it");
        Context context = activity;
        PackageManager pm = context.getPackageManager();
        String packageName = ((ListItem) item).packageName;
        Intent launchApp = pm.getLaunchIntentForPackage(packageName);
        // The package manager returns null when the package is not installed or has no launcher
        // activity.
        if (launchApp != null) {
            // Creates the shared EqualizerPrefs instance the first time it is needed, using this
            // activity as its context.
            if (EqualizerPrefs.instance == null)
                EqualizerPrefs.instance = new EqualizerPrefs(context);

            EqualizerPrefs equalizerPrefs = EqualizerPrefs.instance;
            Intrinsics.checkNotNull(equalizerPrefs);
            SharedPreferences prefs = equalizerPrefs.prefs;
            Intrinsics.checkNotNull(prefs);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("KEY_APP_CHOOSE", packageName);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the choice is visible before the other app starts.
            edit.apply();
            context.startActivity(launchApp);
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "App not installed", 0).show();
        }
        return Unit.INSTANCE;
    }

    public SelectAppAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
