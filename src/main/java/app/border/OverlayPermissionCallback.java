/*
 * Runs when the user returns from the system overlay permission screen. It rechecks whether the
 * app may draw over other apps, shows a tick or a cross on the edge settings screen, and saves the
 * result under the DRAWOTHERAPP preference key. It also passes MainActivity to the app-open ad
 * manager. If notification listener access is still off, it then shows the fragment's notification
 * access dialog.
 */
package app.border;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import api.compat.AppUtils;
import app.binding.LayoutEdgeSettingsBaseBinding;

public final class OverlayPermissionCallback implements ActivityResultCallback<ActivityResult> {
    public final EdgeFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int i;
        EdgeFragment edgeFragment = this.fragment;
        boolean isDrawOver = Settings.canDrawOverlays(edgeFragment.getContext());
        AppOpenManager.getInstance().updateActivity(MainActivity.class);
        LayoutEdgeSettingsBaseBinding binding = edgeFragment.getBinding();
        if (isDrawOver) {
            i = R.drawable.ic_tick;
        } else {
            i = R.drawable.ic_not_tick;
        }
        binding.imvOverlay.setImageResource(i);
        edgeFragment.getShareUtil().putBoolean("DRAWOTHERAPP", isDrawOver);
        Context context = edgeFragment.getContext();
        // When the context is null or the dialog is unset, the follow-up prompt is skipped.
        if (context != null && !AppUtils.isNotificationListenerEnabled(context)) {
            Dialog dialog = edgeFragment.getNotificationAccessDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public OverlayPermissionCallback(EdgeFragment fragment) {
        this.fragment = fragment;
    }
}
