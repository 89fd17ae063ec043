/*
 * Kotlin no-argument lambda that asks for the RECORD_AUDIO permission from the main activity with
 * request code 111 and then cancels the activity's permission dialog. If any step throws, it turns
 * off app-resume handling for MainActivity and passes the package name and the activity's
 * permission launcher to AdTracker.openAppSettings instead.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.core.app.ActivityCompat;

import util.AdTracker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RequestRecordPermissionAction extends Lambda implements Function0 {

    public final MainActivity activity;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        try {
            // Both branches send the same request; the rationale check only changes the debug log
            // message.
            if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
                Log.d("AppDebug", "on shouldShowRequestPermissionRationale");
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        111);
            } else {
                Log.d("AppDebug", "requestPermissions");
                ActivityCompat.requestPermissions(activity,
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        111);
            }
            Dialog permissionDialog = activity.permissionDialog;
            // A null dialog throws here and lands in the catch below, so the settings path also
            // runs after the request has already been sent.
            Intrinsics.checkNotNull(permissionDialog);
            permissionDialog.cancel();
        } catch (Exception e) {
            AppOpenManager.getInstance()
                    .disableAppResume(MainActivity.class);
            AdTracker.openAppSettings(activity.getPackageName(), activity.permissionLauncher);
        }
        return Unit.INSTANCE;
    }

    public RequestRecordPermissionAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
