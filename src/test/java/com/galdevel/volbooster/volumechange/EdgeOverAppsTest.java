/*
 * Drives the edge lighting screen end to end. It connects the notification listener, opens the
 * edge fragment from the main screen and switches the light on. It then walks the overlay dialog
 * to the system overlay-permission screen and returns a granted result. Finally it sends the main
 * screen to the background and back, checking that the listener's border view sits in the window
 * manager only while the app is away.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.galdevel.volbooster.volumechange.service.NotificationService;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.border.EdgeFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Alone in its class: it needs the process lifecycle (ProcessLifecycleOwner) of a fresh JVM. */
public class EdgeOverAppsTest extends AppTest {

    @Test
    public void grantedOverlayShowsTheBorderOverOtherAppsWhileInBackground() {
        // Runs the androidx startup initializers, which the process lifecycle owner depends on;
        // without them the app would not learn that it went to the background.
        Robolectric.setupContentProvider(InitializationProvider.class);
        setNotificationAccess(true);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onListenerConnected();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        screen.get().findViewById(R.id.img_edge_lighting).performClick();
        idle(500);
        EdgeFragment edge = (EdgeFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag(EdgeFragment.class.getName());
        // Switches the edge light on before the overlay is asked for.
        edge.getMBinding().icStateLight.performClick();

        edge.getMBinding().imvOverlay.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.txt_allow).performClick();
        idle(100);
        ShadowActivity.IntentForResult settings = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // Permission is granted before the result arrives, so the result handler finds overlays
        // allowed and stores DRAWOTHERAPP.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen.get()).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("DRAWOTHERAPP", false));

        // The border view and the window manager shadow are taken while in the foreground, so the
        // same view can be looked up after each lifecycle change.
        View border = service.getViewEdge();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getWindowManager());
        screen.pause().stop();
        idle(1000);
        // Pausing and stopping must attach the border over other apps; restarting and resuming
        // must take it off again.
        assertTrue(windows.getViews().contains(border));
        screen.restart().start().resume();
        idle(1000);
        assertFalse(windows.getViews().contains(border));
    }
}
