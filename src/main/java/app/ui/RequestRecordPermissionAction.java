package app.ui;

import android.app.Dialog;
import android.util.Log;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import core.VoidResult;

import functions.ZeroArgAction;

import permissions.PermissionHelper;

import runtime.AdTracker;
import runtime.LambdaBase;
import runtime.NullChecks;

public final class RequestRecordPermissionAction extends LambdaBase implements ZeroArgAction {

    public final MainActivity activity;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        try {
            // Both branches request RECORD_AUDIO with request code 111; only the log message
            // differs.
            if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
                Log.d("AppDebug", "on shouldShowRequestPermissionRationale");
                PermissionHelper.requestPermissions(activity,
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        111);
            } else {
                Log.d("AppDebug", "requestPermissions");
                PermissionHelper.requestPermissions(activity,
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        111);
            }
            Dialog permissionDialog = activity.permissionDialog;
            // A null permissionDialog throws here. That is caught below, so a request that already
            // went out still ends in the settings fallback.
            NullChecks.checkNotNull(permissionDialog);
            permissionDialog.cancel();
        } catch (Exception e) {
            // On any Exception, app-open resume handling for MainActivity is disabled before the
            // app's settings screen is opened.
            AppOpenManager.getInstance()
                    .disableAppResume(MainActivity.class);
            AdTracker.openAppSettings(activity.getPackageName(), activity.settingsLauncher);
        }
        return VoidResult.INSTANCE;
    }

    public RequestRecordPermissionAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
