/*
 * Copies crash details to the clipboard when a dialog button is clicked. The int passed at
 * construction chooses the behaviour, and only 0 does anything. That branch casts the stored
 * target to DefaultErrorActivity, reads the error details from that activity's intent, places them
 * on the clipboard and shows a toast. ViewClickListener builds one with action 0 for the neutral
 * button of its error-details dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.galdevel.volbooster.volumechange.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * @noinspection ALL
 */
public final class DialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Branch selector read in onClick; any value other than 0 makes a click do nothing.
     */
    public final int action;
    /**
     * Cast to DefaultErrorActivity for action 0, so any other object stored here throws
     * ClassCastException on click.
     */
    public final Object target;

    /**
     * Takes the target first and the action second, the reverse order of MultiActionClickListener
     * and ResultClickListener.
     */
    public DialogClickListener(final Object target, final int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which)
    {
        switch (this.action) {
            case 0: {
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)this.target;
                final String errorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(defaultErrorActivity, defaultErrorActivity.getIntent());
                final ClipboardManager clipboardManager = (ClipboardManager)defaultErrorActivity.getSystemService("clipboard");
                // Copy the error details to the clipboard
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(defaultErrorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorDetails));
                    // The toast follows setPrimaryClip inside the null check, so it never appears
                    // when nothing was copied.
                    Toast.makeText(defaultErrorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, 0).show();
                }
                return;
            }
        }
    }
}
