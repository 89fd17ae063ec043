package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import core.VoidResult;

import functions.OneArgFunction;

import model.ListItem;

import equalizer.prefs.EqualizerPrefs;

import runtime.LambdaBase;
import runtime.NullChecks;

public final class SelectAppAction extends LambdaBase implements OneArgFunction {

    public final MainActivity activity;

    @Override
    public final Object invoke(Object listItem) {
        ListItem item = (ListItem) listItem;
        NullChecks.checkParameterNotNull(item, "it");
        Context context = activity;
        PackageManager pm = context.getPackageManager();
        String packageName = ((ListItem) item).packageName;
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity. In that case only a toast is shown.
        Intent launchApp = pm.getLaunchIntentForPackage(packageName);
        if (launchApp != null) {
            // Creates the shared EqualizerPrefs on first use.
            if (EqualizerPrefs.instance == null)
                EqualizerPrefs.instance = new EqualizerPrefs(context);

            EqualizerPrefs equalizerPrefs = EqualizerPrefs.instance;
            NullChecks.checkNotNull(equalizerPrefs);
            SharedPreferences prefs = equalizerPrefs.prefs;
            NullChecks.checkNotNull(prefs);
            SharedPreferences.Editor edit = prefs.edit();
            // The chosen package is saved only when it can be launched, and before the launch
            // starts.
            edit.putString("KEY_APP_CHOOSE", packageName);
            edit.apply();
            context.startActivity(launchApp);
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "App not installed", 0).show();
        }
        return VoidResult.INSTANCE;
    }

    public SelectAppAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
