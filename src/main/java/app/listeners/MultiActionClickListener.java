/*
 * Routes a view click to one of several actions chosen by an int, each reading two stored objects
 * whose types that action fixes. Action 0 restarts the app after a crash from
 * DefaultErrorActivity. Action 1 sends an EdgeFragment user to the overlay-permission settings and
 * dismisses a dialog. Actions 2 and 3 forward a bound item to an adapter's onItemClick callback.
 * Any other value finishes SaveEqualizerActivity with a result whose INTENT_RESULT_KEY is true,
 * and ResultClickListener pairs with that branch by sending false instead.
 */
package app.listeners;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.bbl.module_ads.admob.AppOpenManager;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.saver_equalizer.SaveEqualizerActivity;

import app.border.EdgeFragment;

import model.ListItem;


import app.language.LanguageAdapter;
import app.language.LanguageItem;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.presenter.MediaPlayerAdapter;

/**
 * @noinspection ALL
 */
public final class MultiActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch; the default branch catches every value besides 0 to 3.
     */
    public final int action;
    /**
     * First object, cast to whatever type the action needs; a mismatch throws ClassCastException
     * only when the view is clicked.
     */
    public final Object target;
    /**
     * Second object, cast the same way: the dialog, config, item or activity the action works on.
     */
    public final Object argument;

    public MultiActionClickListener(final int action, final Object target, final Object argument)
    {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (this.action) {
            default: {
                // Example: action 4 reaches here, so the caller's intent is marked true and
                // returned as the result before the activity finishes.
                final Intent intent = (Intent)this.target;
                final SaveEqualizerActivity saveEqualizerActivity = (SaveEqualizerActivity)this.argument;
                intent.putExtra("INTENT_RESULT_KEY", true);
                saveEqualizerActivity.setResult(-1, intent);
                saveEqualizerActivity.finish();
                return;
            }
            case 2: {
                final LanguageAdapter languageAdapter = (LanguageAdapter)this.target;
                final LanguageItem languageItem = (LanguageItem)this.argument;
                // The listener carries its own row's item, so the callback receives that item
                // directly rather than looking it up by position.
                languageAdapter.onItemClick.invoke(languageItem);
                return;
            }
            case 3: {
                final MediaPlayerAdapter mediaPlayerAdapter = (MediaPlayerAdapter)this.target;
                final ListItem listItem = (ListItem)this.argument;
                mediaPlayerAdapter.onItemClick.invoke(listItem);
                return;
            }
            case 1: {
                final EdgeFragment edgeFragment = (EdgeFragment)this.target;
                final Dialog dialog = (Dialog)this.argument;
                // Ask for the overlay permission if it is not granted yet
                if (!Settings.canDrawOverlays(edgeFragment.getContext())) {
                    // Done before the settings intent is launched, while the app is about to leave
                    // the foreground for the system screen.
                    AppOpenManager.getInstance().disableAdResumeFor(MainActivity.class);
                    final Context context = edgeFragment.getContext();
                    // The package URI points the settings screen at this app's own entry, using
                    // the fragment's context for the package name.
                    final Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + ((context != null) ? context.getPackageName() : null)));
                    final androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher = edgeFragment.activityLauncher;
                    // With no launcher registered, the permission screen is not opened, but the
                    // dialog below is still dismissed.
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent2);
                    }
                }
                // Runs whether or not the permission was already granted, so the dialog closes on
                // every click.
                dialog.dismiss();
                return;
            }
            case 0: {
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)this.target;
                final CaocConfig config = (CaocConfig)this.argument;
                // Restart the app from its launcher activity and end the current process
                final Intent intent3 = new Intent(defaultErrorActivity, config.getRestartActivityClass());
                intent3.addFlags(270565376);
                // When the intent has a component it is also tagged as a MAIN/LAUNCHER start of
                // the restart activity.
                if (intent3.getComponent() != null) {
                    intent3.setAction("android.intent.action.MAIN");
                    intent3.addCategory("android.intent.category.LAUNCHER");
                }
                defaultErrorActivity.finish();
                // The start is requested before the process is killed, so the restart activity
                // comes up in a new process rather than this crashed one.
                defaultErrorActivity.startActivity(intent3);
                Process.killProcess(Process.myPid());
                // System.exit does not return, so the return below is not reached once it runs.
                System.exit(10);
                return;
            }
        }
    }
}
