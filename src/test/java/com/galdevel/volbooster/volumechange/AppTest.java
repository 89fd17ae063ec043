package com.galdevel.volbooster.volumechange;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdevel.volbooster.volumechange.service.NotificationService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import api.compat.AppUtils;
import equalizer.prefs.EqualizerPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests. Robolectric gives each test a new Application, while the app's own
 * singletons (AppUtils, EqualizerPrefs, LocalBroadcastManager) live as long as the JVM, as they would in one process; each
 * test points them at its own default preferences and starts without notification access.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EqualizerPrefs prefs = AppUtils.preferences;
        for (String name : new String[]{"prefs", "sharedPreferences"}) {
            Field field = EqualizerPrefs.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(prefs, PreferenceManager.getDefaultSharedPreferences(app));
        }
        EqualizerPrefs.instance = prefs;
        // LocalBroadcastManager is a JVM-wide singleton too: drop earlier tests' receivers.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        setNotificationAccess(false);
    }

    protected void setNotificationAccess(boolean on) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                on ? new ComponentName(app, NotificationService.class).flattenToString() : "");
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected void broadcast(android.content.Intent intent) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
