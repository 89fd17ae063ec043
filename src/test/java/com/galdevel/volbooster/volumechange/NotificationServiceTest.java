/*
 * Robolectric tests drive NotificationService the way the system and the app's screens would. Each
 * test builds and creates the service, calls onListenerConnected, then sends local broadcasts for
 * actions the service registered and reads back the result. Media sessions are faked through the
 * shadow MediaSessionManager. Audio effects are read through the service's getters and fields,
 * notifications through the shadow NotificationManager, and overlay windows through the shadow
 * window manager. Preferences written before a broadcast are what the service acts on when it
 * handles that broadcast, so the order "write preference, then broadcast" matters in every test.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.media.MediaMetadata;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdevel.volbooster.volumechange.service.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import equalizer.prefs.EqualizerPrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

public class NotificationServiceTest extends AppTest {
    /**
     * Set by connect and kept so a later step can deliver a start command to the same service
     * instance; connect must run before anything uses it.
     */
    private ServiceController<NotificationService> controller;

    /**
     * Builds and creates the service, then calls the listener hook by hand, since nothing binds
     * the service as a notification listener here. It idles for 200 before returning so that work
     * the connection schedules has a chance to run; media lookups and their first broadcasts
     * depend on this.
     */
    private NotificationService connect() {
        controller = Robolectric.buildService(NotificationService.class).create();
        NotificationService service = controller.get();
        service.onListenerConnected();
        idle(200);
        return service;
    }

    /**
     * The default preference store, which the service consults when the tests broadcast, as the
     * effect and overlay tests show.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Registers one receiver for every given action and returns the list it appends to. The list
     * keeps filling after this returns, in arrival order, so tests clear it between phases. The
     * receivers are never unregistered, so they live for the rest of the test.
     */
    private List<Intent> listen(String... actions) {
        List<Intent> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        };
        for (String action : actions) {
            LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter(action));
        }
        return got;
    }

    /**
     * Maps intents to their action names in the same order, so tests can compare exact lists or
     * use containsAll.
     */
    private static List<String> actions(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) names.add(intent.getAction());
        return names;
    }

    /**
     * Creates a real MediaSession under the given tag and wraps its token in a controller. It sets
     * the playback state at position 5000 and speed 1, and optionally sets a title equal to the
     * tag so tests can tell sessions apart. Adding the controller to the shadow session manager is
     * what lets the service find it. Controllers are added in call order, which the session-choice
     * tests rely on.
     */
    private MediaController player(String tag, int state, boolean withMetadata) {
        MediaController player = new MediaController(app, new MediaSession(app, tag).getSessionToken());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(state, 5000, 1f).build());
        if (withMetadata) {
            shadowOf(player).setMetadata(new MediaMetadata.Builder()
                    .putString(MediaMetadata.METADATA_KEY_TITLE, tag).build());
        }
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        return player;
    }

    private List<View> overlayWindows(NotificationService service) {
        // Views added through the service's own window manager; the list is empty when no overlay
        // has been added or after it is removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getWindowManager())).getViews();
    }

    /**
     * Checks the manifest entry first, then that the service has registered a receiver for each
     * listed action.
     */
    @Test
    public void startsAsDeclaredAndRegistersItsReceivers() throws Exception {
        ComponentName name = new ComponentName(app, NotificationService.class);
        ServiceInfo info = app.getPackageManager().getServiceInfo(name, 0);
        // A service guarded by this permission can only be bound by the system as a notification
        // listener.
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", info.permission);
        // The first service answering the listener action must be this one, or the platform would
        // not route listener binding here.
        assertEquals(name.getClassName(), app.getPackageManager().queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService"), 0)
                .get(0).serviceInfo.name);

        // No session is registered in this test, so no controller is followed, yet the equalizer
        // already exists after connect.
        NotificationService service = connect();
        assertNull(service.getMediaController());
        assertNotNull(service.getEqualizer());
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        for (String action : new String[]{"action_start", "action_next", "action_previous", "KEY_ON_EDGE",
                "OFF_OVERLAY", "ACTION_UPDATE_ALL_EDGE_LIGHTING", "SWITCH_BACK_UPDATE_MEDIA_DATA",
                "RELOAD_MEDIA", "ACTION_UPDATE_VIR", "ACTION_CHANGE_VALUE_SUB_BASS",
                "ACTION_CHANGE_VALUE_VIEW_ITEMS_BASS", "ACTION_CHANGE_VALUE_3D_BASS", "ACTION_BOOSTER_VOLUME",
                "CLEAR_VALUE_BOOST", "ACTION_CHANGE_VALUES_EQUALIZER", "ACTION_UPDATE_EQUALIZER_5_BAND_FOR_ALL",
                "ACTION_CHANGE_INDEX_EQUALIZER_10BAND", "ACTION_UPDATE_EQUALIZER_10_BAND_FOR_ALL",
                "ACTION_CHANGE_INDEX_EQUALIZER", "KEY_ONOFF_EQUALIZER", "ONOFF_NOTIFICATION_EDGE"}) {
            // LocalBroadcastManager.sendBroadcast returns true only when at least one receiver
            // matched. So any action the service failed to register fails here, with the action
            // named in the message.
            assertTrue(action, broadcasts.sendBroadcast(new Intent(action)));
        }
        // Lets any delayed work set off by these extra-less broadcasts run inside this test rather
        // than leak into the next.
        idle(2000);
    }

    @Test
    public void mediaFollowsThePlayingSessionAndDrivesIt() {
        // The paused session is added before the playing one, so choosing "playing" proves the
        // state decides, not the order.
        player("paused", PlaybackState.STATE_PAUSED, true);
        MediaController playing = player("playing", PlaybackState.STATE_PLAYING, true);
        List<Intent> got = listen("UPDATE_INFO_MUSIC", "UPDATE_STATUS_MUSIC_CONTROLLER", "ACTION_UPDATE_PROGRESS");
        NotificationService service = connect();
        assertSame(playing, service.getMediaController());
        assertTrue(actions(got).containsAll(Arrays.asList(
                "UPDATE_INFO_MUSIC", "UPDATE_STATUS_MUSIC_CONTROLLER", "ACTION_UPDATE_PROGRESS")));
        // The first intent collected is expected to be UPDATE_INFO_MUSIC, carrying the metadata of
        // the followed session.
        assertEquals("playing", ((MediaMetadata) got.get(0).getParcelableExtra("INTENT_DATA_INFO_MUSIC"))
                .getString(MediaMetadata.METADATA_KEY_TITLE));

        // With the session playing, action_start acts as a toggle and sends pause.
        broadcast(new Intent("action_start"));
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(playing.getTransportControls()).getLastPerformedAction());
        got.clear();
        // Simulates the session's own callback moving to paused at position 6000 with speed 0. The
        // idle lets the posted callback run, and only a status update is expected, with no info or
        // progress broadcast.
        shadowOf(playing).executeOnPlaybackStateChanged(
                new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 6000, 0f).build());
        idle(0);
        assertEquals(Arrays.asList("UPDATE_STATUS_MUSIC_CONTROLLER"), actions(got));
        // Now that the session is paused, the same action_start sends play instead.
        broadcast(new Intent("action_start"));
        assertEquals(PlaybackState.ACTION_PLAY, shadowOf(playing.getTransportControls()).getLastPerformedAction());
        broadcast(new Intent("action_next"));
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, shadowOf(playing.getTransportControls()).getLastPerformedAction());
        broadcast(new Intent("action_previous"));
        assertEquals(PlaybackState.ACTION_SKIP_TO_PREVIOUS, shadowOf(playing.getTransportControls()).getLastPerformedAction());

        // Both reload actions must resend the track info and the progress for the followed
        // session.
        for (String action : new String[]{"SWITCH_BACK_UPDATE_MEDIA_DATA", "RELOAD_MEDIA"}) {
            got.clear();
            broadcast(new Intent(action));
            assertTrue(action, actions(got).containsAll(Arrays.asList("UPDATE_INFO_MUSIC", "ACTION_UPDATE_PROGRESS")));
        }
    }

    @Test
    public void withNoPlayingSessionTheFirstIsFollowedEvenWithoutMetadata() {
        MediaController first = player("first", PlaybackState.STATE_PAUSED, false);
        player("second", PlaybackState.STATE_PAUSED, true);
        List<Intent> got = listen("UPDATE_INFO_MUSIC", "UPDATE_STATUS_MUSIC_CONTROLLER");
        NotificationService service = connect();
        broadcast(new Intent("SWITCH_BACK_UPDATE_MEDIA_DATA"));
        broadcast(new Intent("RELOAD_MEDIA"));
        idle(200);
        assertSame(first, service.getMediaController());
        // The followed session has no metadata, so no info broadcast is sent, but its playback
        // status still is.
        assertFalse(actions(got).contains("UPDATE_INFO_MUSIC"));
        assertTrue(actions(got).contains("UPDATE_STATUS_MUSIC_CONTROLLER"));
    }

    @Test
    public void effectBranchesDriveTheirEffects() {
        NotificationService service = connect();
        // A boost value of 50 is expected to give a LoudnessEnhancer target gain of 4000, within
        // 0.5, with the effect enabled.
        broadcast(new Intent("ACTION_BOOSTER_VOLUME").putExtra("VALUE_BOOST_VOLUME", 50));
        LoudnessEnhancer enhancer = service.getLoudnessEnhancer();
        assertEquals(4000f, enhancer.getTargetGain(), 0.5f);
        assertTrue(enhancer.getEnabled());
        // Clearing the boost releases the enhancer and drops the service's reference. Calling
        // getEnabled on the released effect throws IllegalStateException.
        broadcast(new Intent("CLEAR_VALUE_BOOST"));
        assertNull(service.getLoudnessEnhancer());
        assertThrows(IllegalStateException.class, enhancer::getEnabled);

        // Strength extras are sent as short values and land on the bass boost and the virtualizer
        // unchanged: 600 and 500.
        broadcast(new Intent("ACTION_CHANGE_VALUE_VIEW_ITEMS_BASS").putExtra("INTENT_CHANGE_VALUES_VIEW_ITEMS_BASS", (short) 600));
        assertEquals(600, service.bassBoost.getRoundedStrength());
        broadcast(new Intent("ACTION_CHANGE_VALUE_3D_BASS").putExtra("INTENT_CHANGE_VALUES_3D_SOUND", (short) 500));
        assertEquals(500, service.virtualizer.getRoundedStrength());
        // Turning sub bass on raises the bass boost strength to 1000, replacing the 600 set just
        // before.
        broadcast(new Intent("ACTION_CHANGE_VALUE_SUB_BASS").putExtra("INTENT_CHANGE_SUB_BASS", true));
        assertEquals(1000, service.bassBoost.getRoundedStrength());
        // ACTION_UPDATE_VIR carries no value; the service reads this preference when it handles
        // the broadcast and disables the virtualizer.
        prefs().edit().putBoolean("ON_OFF_VIRUALIZER", false).commit();
        broadcast(new Intent("ACTION_UPDATE_VIR"));
        assertFalse(service.virtualizer.getEnabled());
        // A five-entry level array applies one level per band, so band 1 reads back 300.
        broadcast(new Intent("ACTION_UPDATE_EQUALIZER_5_BAND_FOR_ALL")
                .putExtra("INTENT_DATA_VALUE_EQUALIZER_5_BAND", new int[]{0, 300, 0, 0, 0}));
        assertEquals(300, service.getEqualizer().getBandLevel((short) 1));
    }

    @Test
    @Config(shadows = BusyVirtualizer.class)
    public void aVirtualizerRefusedAtTopPriorityIsMadeAtLowPriority() {
        // Under BusyVirtualizer, a Virtualizer request at Integer.MAX_VALUE priority throws. The
        // strength of 500 still reaching the effect shows the service falls back to a lower
        // priority.
        NotificationService service = connect();
        broadcast(new Intent("ACTION_CHANGE_VALUE_3D_BASS").putExtra("INTENT_CHANGE_VALUES_3D_SOUND", (short) 500));
        assertEquals(500, service.virtualizer.getRoundedStrength());
    }

    /** Another client holds the Virtualizer: one asked for at the top priority is refused. */
    @Implements(Virtualizer.class)
    public static class BusyVirtualizer extends ShadowAudioEffect {
        /**
         * The Virtualizer under construction, handed to the real constructor whenever the
         * requested priority is accepted.
         */
        @RealObject Virtualizer real;

        /**
         * Replaces the Virtualizer constructor. A request at Integer.MAX_VALUE priority throws
         * UnsupportedOperationException, as a held effect would; any other priority runs the real
         * constructor.
         */
        @Implementation
        protected void __constructor__(int priority, int session) {
            if (priority == Integer.MAX_VALUE) throw new UnsupportedOperationException("held");
            Shadow.invokeConstructor(Virtualizer.class, real, from(int.class, priority), from(int.class, session));
        }
    }

    @Test
    public void notificationsArePostedAndTheirButtonReachesTheService() {
        NotificationService service = connect();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The equalizer notification uses id 992000 and must not exist until the equalizer is
        // switched on.
        assertNull(shadowOf(manager).getNotification(992000));

        // The preference is written first because the KEY_ONOFF_EQUALIZER broadcast carries no
        // value of its own.
        prefs().edit().putBoolean("ONOFF_EQUALIZER", true).commit();
        broadcast(new Intent("KEY_ONOFF_EQUALIZER"));
        Notification equalizer = shadowOf(manager).getNotification(992000);
        assertTrue(shadowOf(equalizer.contentIntent).isImmutable());
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so its button
        // can be clicked like a real one.
        View shown = equalizer.contentView.apply(app, new FrameLayout(app));
        shown.findViewById(R.id.img_onOff).performClick();
        // The button's pending intent starts this service, and the recorded intent must target it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, NotificationService.class), started.getComponent());
        // Delivering that intent to the same service instance through the shared controller
        // removes every posted notification.
        controller.withIntent(started).startCommand(0, 1);
        assertEquals(0, shadowOf(manager).size());

        // The edge notification uses id 170620. Its pending intent must be immutable too, and its
        // cancel button starts the service with ACTION_ON_OFF_EDGE.
        broadcast(new Intent("ONOFF_NOTIFICATION_EDGE").putExtra("onOffnotiEdge", true));
        Notification edge = shadowOf(manager).getNotification(170620);
        assertTrue(shadowOf(edge.contentIntent).isImmutable());
        edge.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.img_cancel).performClick();
        assertEquals("ACTION_ON_OFF_EDGE", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void edgeOverlayIsAddedRefreshedAndRemoved() {
        // All three conditions hold here: the overlay permission and both preference switches, so
        // KEY_ON_EDGE may add the overlay.
        ShadowSettings.setCanDrawOverlays(true);
        prefs().edit().putBoolean("ONOFFEDGE", true).putBoolean("DRAWOTHERAPP", true).commit();
        NotificationService service = connect();
        broadcast(new Intent("KEY_ON_EDGE"));
        // Exactly one window is added, and it is the edge view, shown as an application overlay.
        assertEquals(Arrays.asList((View) service.getViewEdge()), overlayWindows(service));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) service.getViewEdge().getLayoutParams()).type);

        // Three hex strings are stored; after the refresh broadcast, the gradient holds Color.RED,
        // Color.GREEN and Color.BLUE in the same order.
        ArrayList<String> colors = new ArrayList<>(Arrays.asList("#FF0000", "#00FF00", "#0000FF"));
        EqualizerPrefs.instance.setColorList(colors);
        broadcast(new Intent("ACTION_UPDATE_ALL_EDGE_LIGHTING"));
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, service.getViewEdge().getViewGradient().colors);

        // OFF_OVERLAY removes the edge view, leaving no overlay windows.
        broadcast(new Intent("OFF_OVERLAY"));
        assertTrue(overlayWindows(service).isEmpty());
    }

    @Test
    public void overlayNeedsThePermissionAndBothSwitches() {
        // Both switches are on, but the overlay permission has not been granted yet, so nothing
        // may be added.
        NotificationService service = connect();
        SharedPreferences prefs = prefs();
        prefs.edit().putBoolean("ONOFFEDGE", true).putBoolean("DRAWOTHERAPP", true).commit();
        broadcast(new Intent("KEY_ON_EDGE"));
        assertTrue(overlayWindows(service).isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission granted, each switch is turned off in turn while the other stays on.
        // Either one being off is enough to keep the overlay away.
        for (String off : new String[]{"ONOFFEDGE", "DRAWOTHERAPP"}) {
            prefs.edit().putBoolean("ONOFFEDGE", true).putBoolean("DRAWOTHERAPP", true).putBoolean(off, false).commit();
            broadcast(new Intent("KEY_ON_EDGE"));
            assertTrue(off, overlayWindows(service).isEmpty());
        }
    }
}
