/*
 * Exercises the main activity: switching between the volume, equalizer and edge screens, and the
 * settings round trip. It also covers the music bar driven by a shadowed media session, the player
 * chooser dialog, audio visualizer capture and release, receiver and network-callback counts
 * across resumes, and the banner area. Most tests build the activity through start(), which stores
 * it in main for the shown, tapTab and text helpers. Tests annotated with CapturingVisualizer use
 * that shadow to fire captures and to see releases.
 */
package com.galdevel.volbooster.volumechange;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.audiofx.Visualizer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.service.NotificationService;
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity;
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adcore.AdConfigManager;
import app.border.EdgeFragment;
import app.config.ClientConfig;
import dialog.PermissionDialog;
import volume.VolumeFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the main screen's tabs, edge lighting, music bar, player chooser, visualizer and settings. */
public class MainScreenTest extends AppTest {
    /**
     * Activity under test; start() or the test itself sets it, and shown, tapTab and text read it.
     */
    private MainActivity main;

    @Test
    public void tabsShowVolumeFirstThenEqualizerAndBack() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after setup no fragment is shown yet. The volume fragment appears after about 310
        // ms, and the progress bar hides after about 300 ms more.
        assertNull(shown(R.id.frame_container));
        idle(310);
        assertTrue(shown(R.id.frame_container) instanceof VolumeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.progress_bar).getVisibility());
        idle(300);
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());

        tapTab(1);
        assertTrue(shown(R.id.frame_container) instanceof EqualizerFragment);
        // Opening the equalizer sets the IS_SHOW_CASE flag.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IS_SHOW_CASE", false));
        tapTab(0);
        assertTrue(shown(R.id.frame_container) instanceof VolumeFragment);
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.recycle_volume)).getAdapter().getItemCount());
        tapTab(1);
        assertTrue(shown(R.id.frame_container) instanceof EqualizerFragment);
    }

    @Test
    public void edgeLightingShownByItsIconAndBySettingsResult() {
        start();
        View edgeFrame = main.findViewById(R.id.container_edge_frame);
        main.findViewById(R.id.img_edge_lighting).performClick();
        idle(100);
        assertTrue(shown(R.id.container_edge_frame) instanceof EdgeFragment);
        assertEquals(View.VISIBLE, edgeFrame.getVisibility());
        // Back closes the edge fragment and hides its frame.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
        assertEquals(View.GONE, edgeFrame.getVisibility());

        main.findViewById(R.id.img_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled settings result leaves the volume screen in place. RESULT_OK switches the
        // main frame to the edge fragment and selects tab 2.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shown(R.id.frame_container) instanceof VolumeFragment);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(shown(R.id.frame_container) instanceof EdgeFragment);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void musicBarShowsThePlayingSessionAndDrivesIt() {
        Bitmap art = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A controller with a playing state, title, artist and art is registered with the session
        // manager. Only then does the listener connect, so the bar can pick it up.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setPlaybackState(state(PlaybackState.STATE_PLAYING));
        shadowOf(player).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song A")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band B")
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        Robolectric.buildService(NotificationService.class).create().get().onListenerConnected();
        start();
        idle(1500);
        assertEquals("Song A", text(R.id.text_name_song));
        assertEquals("Band B", text(R.id.text_name_artis));
        assertSame(art, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.image_choose_music)).getDrawable()).getBitmap());
        ImageView play = main.findViewById(R.id.image_play);
        // While playing, the play button shows the pause icon.
        assertEquals(R.drawable.ic_pause_music, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Each control maps to a transport action. Tapping play while playing sends pause, and the
        // later change to paused swaps the icon to play.
        play.performClick();
        idle(10);
        assertEquals(PlaybackState.ACTION_PAUSE, shadowOf(player.getTransportControls()).getLastPerformedAction());
        shadowOf(player).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED));
        idle(10);
        assertEquals(R.drawable.ic_play_music, shadowOf(play.getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.image_next).performClick();
        idle(10);
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, shadowOf(player.getTransportControls()).getLastPerformedAction());
        main.findViewById(R.id.image_previous).performClick();
        idle(10);
        assertEquals(PlaybackState.ACTION_SKIP_TO_PREVIOUS, shadowOf(player.getTransportControls()).getLastPerformedAction());
    }

    @Test
    public void playerChooserAsksForAccessThenListsPlayersAndOpensThePick() {
        start();
        main.findViewById(R.id.image_choose_music).performClick();
        // Without notification access, the chooser sends the user to the notification listener
        // settings instead of listing players.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        setNotificationAccess(true);
        // A player here is a package with a media-button receiver. Only a launchable one gets a
        // launcher activity, so com.fake.gone is listed but cannot be opened.
        installPlayer("com.fake.player", true);
        installPlayer("com.fake.gone", false);
        idle(700);
        main.findViewById(R.id.text_name_song).performClick();
        pickPlayer("com.fake.gone");
        // Picking a player with no launcher gives this toast and starts nothing.
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        idle(700);
        main.findViewById(R.id.image_choose_music).performClick();
        pickPlayer("com.fake.player");
        assertEquals("com.fake.player", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The launchable pick is opened and remembered under KEY_APP_CHOOSE.
        assertEquals("com.fake.player", PreferenceManager.getDefaultSharedPreferences(app).getString("KEY_APP_CHOOSE", ""));
    }

    @Test
    @Config(shadows = CapturingVisualizer.class)
    public void visualizerAsksForRecordingThenFeedsTheViewsWhenSpectrumIsOn() {
        start();
        assertTrue(shown(R.id.frame_container) instanceof VolumeFragment);
        // Without RECORD_AUDIO the volume screen shows PermissionDialog. Allow requests that one
        // permission with code 111 and closes the dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof PermissionDialog && ask.isShowing());
        ask.findViewById(R.id.tv_allow).performClick();
        assertEquals(111, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertFalse(ask.isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Cleared so that last points at the visualizer created after the grant.
        CapturingVisualizer.last = null;
        main.onRequestPermissionsResult(111, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        VolumeFragment volume = (VolumeFragment) shown(R.id.frame_container);
        CapturingVisualizer.last.triggerDataCapture();
        // With SHOW_SPEC_TRUM off, a capture gives the view no bytes.
        assertNull(volume.getBinding().visualizerLeft.getVisualizerView().getBytes());

        // With the flag on, captures reach the volume views, and after switching tabs they also
        // reach the equalizer's views. All four hold 1024 bytes, the top of the range the shadow
        // reports.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_SPEC_TRUM", true).commit();
        CapturingVisualizer.last.triggerDataCapture();
        tapTab(1);
        CapturingVisualizer.last.triggerDataCapture();
        EqualizerFragment equalizer = main.getEqualizerFragment();
        for (VisualizerMain view : List.of(volume.getBinding().visualizerLeft, volume.getBinding().visualizerRight,
                equalizer.getBinding().visualizerBass, equalizer.getBinding().visualizerVisualizer)) {
            assertEquals(1024, view.getVisualizerView().getBytes().length);
        }
    }

    @Test
    @Config(shadows = CapturingVisualizer.class)
    public void visualizerIsReleasedWhenLinkedAgainAndAtDestroy() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(700);
        // first is the visualizer made at startup. Calling initVisualizer again must release it
        // and register a new one, which destroy then releases.
        CapturingVisualizer first = CapturingVisualizer.last;
        controller.get().initVisualizer();
        assertTrue(first.released);
        assertFalse(CapturingVisualizer.last.released);
        controller.pause().stop().destroy();
        assertTrue(CapturingVisualizer.last.released);
    }

    @Test
    public void resumingAgainKeepsOneMusicReceiverAndOneNetworkCallback() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1500);
        // Each pause and resume runs the registration code again; after two extra rounds only one
        // network callback may remain.
        controller.pause().resume();
        idle(1500);
        controller.pause().resume();
        idle(1500);
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());

        // The bar asks for the media again when the title is the placeholder: once per receiver.
        List<String> reloads = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloads.add(intent.getAction());
            }
        }, new IntentFilter("RELOAD_MEDIA"));
        // A placeholder title makes the bar broadcast RELOAD_MEDIA. One reload means one music
        // receiver, and none after destroy means it was unregistered.
        Intent info = new Intent("UPDATE_INFO_MUSIC").putExtra("INTENT_DATA_INFO_MUSIC", new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, app.getString(R.string.tap_to_open_your_music_player)).build());
        broadcast(info);
        assertEquals(1, reloads.size());
        controller.pause().stop().destroy();
        broadcast(info);
        assertEquals(1, reloads.size());
    }

    @Test
    public void bannerLoadsAgainAfterAnUnknownProviderLoadedNothing() {
        goOnline();
        start();
        ClientConfig config = AdConfigManager.getInstance().clientConfig;
        int provider = config.mediationProvider;
        // 7 stands for a provider the banner code does not handle, so the load yields nothing. The
        // shared config is restored in finally so other tests see the real value.
        config.mediationProvider = 7;
        try {
            tapTab(1);
        } finally {
            config.mediationProvider = provider;
        }
        // After the empty load the shimmer is hidden; tapping tab 0 shows it again, so a new load
        // has started.
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_container_banner).getVisibility());
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).view.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_container_banner).getVisibility());
    }

    @Test
    public void settingsIconOpensSettingsForResultAndBannerFrameStaysHidden() {
        goOnline();
        start();
        main.findViewById(R.id.img_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2896, settings.requestCode);
        assertEquals(SettingNewActivity.class.getName(), settings.intent.getComponent().getClassName());

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Changing tab shows the shimmer while the banner loads; 100 ms later both the shimmer and
        // ll_banner are hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_container_banner).getVisibility());
        idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_container_banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_banner).getVisibility());
    }

    /** Robolectric's Visualizer has no capture-size range; a device offers 128..1024. */
    @Implements(Visualizer.class)
    public static class CapturingVisualizer extends ShadowVisualizer {
        /**
         * Shadow that most recently registered a capture listener. It is static so tests can reach
         * the app's visualizer, and tests reset it before a new one is expected.
         */
        static CapturingVisualizer last;

        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        boolean released;

        @Override
        @Implementation
        protected void native_release() {
            // Marks the release before delegating, so tests can tell a released visualizer from a
            // live one.
            released = true;
            super.native_release();
        }

        @Override
        @Implementation
        protected int setDataCaptureListener(Visualizer.OnDataCaptureListener listener, int rate, boolean waveform, boolean fft) {
            // Remembers this instance, since registering a capture listener marks the visualizer
            // the app uses.
            last = this;
            return super.setDataCaptureListener(listener, rate, waveform, fft);
        }
    }

    private void goOnline() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the current active network the internet capability so code that checks
        // connectivity treats the device as online.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 700 ms wait covers the delayed volume fragment and progress bar seen in the tab
        // test.
        idle(700);
    }

    private Fragment shown(int container) {
        return main.getSupportFragmentManager().findFragmentById(container);
    }

    private void tapTab(int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        idle(500);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static PlaybackState state(int state) {
        // Position 0 and speed 1; only the state matters to these tests.
        return new PlaybackState.Builder().setState(state, 0, 1f).build();
    }

    private void installPlayer(String pkg, boolean launchable) {
        // Registers a media-button receiver for the package; a launcher activity is added only
        // when launchable is true.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName receiver = new ComponentName(pkg, pkg + ".MediaButtonReceiver");
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));
        if (launchable) {
            ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(launcher);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(launcher, filter);
        }
    }

    /**
     * Lays out the latest dialog's app list at 1000 by 1000 so its rows exist as children. It then
     * clicks the first row whose name starts with pkg, and fails if no row matches.
     */
    static void pickPlayer(String pkg) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_list_app);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith(pkg)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(pkg + " not listed");
    }
}
