/*
 * Ends the current screen when a view is clicked, with an int choosing how. Action 0 finishes the
 * crash screen DefaultErrorActivity and ends the process without starting anything. Any other
 * value finishes SaveEqualizerActivity with a result whose INTENT_RESULT_KEY is false, the
 * counterpart of MultiActionClickListener's default branch.
 */
package app.listeners;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.galdevel.volbooster.volumechange.ui.component.saver_equalizer.SaveEqualizerActivity;


import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * @noinspection ALL
 */
public final class ResultClickListener implements View.OnClickListener
{
    /**
     * Zero picks the crash-close branch; every other value falls to the default.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public ResultClickListener(final int action, final Object target, final Object argument)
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
                final Intent intent = (Intent)this.target;
                final SaveEqualizerActivity saveEqualizerActivity = (SaveEqualizerActivity)this.argument;
                // False tells the caller that this button was pressed rather than the one handled
                // by MultiActionClickListener, which sends true.
                intent.putExtra("INTENT_RESULT_KEY", false);
                saveEqualizerActivity.setResult(-1, intent);
                saveEqualizerActivity.finish();
                return;
            }
            case 0: {
                final DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity)this.target;
                final CaocConfig config = (CaocConfig)this.argument;
                // Close the app without restarting it
                defaultErrorActivity.finish();
                // Unlike the restart in MultiActionClickListener, no activity is started before
                // the process ends, so the app simply closes.
                Process.killProcess(Process.myPid());
                System.exit(10);
                return;
            }
        }
    }
}
