/*
 * Resolves the package's launcher intent, loads the activity class its component names, and drives
 * that class through Robolectric's full setup before checking which activity it is and its
 * progress bar.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.galdevel.volbooster.volumechange.ui.component.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app starts from its launcher intent on the splash with its progress bar. */
public class StartTest extends AppTest {

    @Test
    public void launcherIntentShowsTheSplashProgressBar() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException when the launcher component is not an Activity, so
        // the test fails there instead of at the build step.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the activity visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();

        assertEquals(SplashActivity.class, activity.getClass());
        ProgressBar progress = activity.findViewById(R.id.adProgressBar);
        // isShown is true only when the bar and every ancestor are visible and attached to a
        // window.
        assertTrue(progress.isShown());
        assertEquals(6500, progress.getMax());
    }
}
