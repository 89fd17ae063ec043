/*
 * Drives MainActivity's volume screen under Robolectric by tapping preset rows, sending synthetic
 * touches to the knob and the bar, and changing the music stream behind the app's back. Results
 * are read from AudioManager, the two controls, the fragment's private LoudnessEnhancer, shown
 * WarningDialogs and local broadcasts. The controls use a 0 to 28 level scale on which level 14
 * already gives the stream's maximum and higher levels only raise the boost gain. Every helper
 * that reads views goes through main, so each test must call start() first, and a second start()
 * swaps in a fresh activity.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton;
import com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar.SeekbarHorizontal;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dialog.WarningDialog;
import volume.VolumeFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the volume part's presets, knob and bar set the music stream and the boost. */
public class VolumeTest extends AppTest {
    private MainActivity main;
    private AudioManager audio;
    /**
     * Tests write here with commit() so that a flag is stored before the next tap reads it.
     */
    private SharedPreferences prefs;

    @Before
    public void audio() {
        audio = app.getSystemService(AudioManager.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void presetsSetStreamShareOrBoostWithWarningOnce() throws Exception {
        // Rows 0 to 3 set only the stream, to 0%, 30%, 60% and 100% of its maximum.
        start();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        tapPreset(3);
        assertEquals(max, volume());
        tapPreset(0);
        assertEquals(0, volume());
        tapPreset(2);
        // assertNear allows one step of rounding: if the maximum were 15, 15 * 60 / 100 gives 9
        // and 15 * 30 / 100 gives 4 by integer division, and the app may land one step away.
        assertNear(max * 60 / 100, volume());
        tapPreset(1);
        assertNear(max * 30 / 100, volume());
        int before = volume();
        assertEquals(List.of(), warnings());

        // Row 4 is the first boost row: it shows the warning, clears IS_SHOW_DIALOG_WARNING, sets
        // a gain of 2000 at level 18 and leaves the stream where row 1 put it.
        tapPreset(4);
        Dialog warning = warnings().get(0);
        assertTrue(warning.isShowing());
        // The dialog must span at least 80% of the activity's width.
        assertTrue(warning.getWindow().getDecorView().getWidth() >= main.getWindow().getDecorView().getWidth() * 0.8);
        assertFalse(prefs.getBoolean("IS_SHOW_DIALOG_WARNING", true));
        assertEquals(2000, enhancer().getTargetGain(), 0.5f);
        assertControls(18);
        assertEquals(before, volume());
        warning.findViewById(R.id.tv_ok).performClick();
        assertFalse(warning.isShowing());

        tapPreset(7);
        assertEquals(8000, enhancer().getTargetGain(), 0.5f);
        assertControls(28);
        // The new activity reads the cleared flag, so a boost row shows no second warning and the
        // list keeps only the first dialog.
        start();
        tapPreset(5);
        assertEquals(1, warnings().size());
    }

    @Test
    public void knobAndBarShareOneScaleAndVibrateWhenOn() throws Exception {
        start();
        SeekbarHorizontal bar = main.findViewById(R.id.seek_bar_volume);
        RotaryButton knob = main.findViewById(R.id.croller_main);
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        prefs.edit().putBoolean("IS_VIBRATE", false).commit();
        // Aims at 7.5/28 of the width, which is the middle of level 7 if the bar has 28 equal
        // slots, so the stream and the knob both read 7.
        touch(bar, bar.getWidth() * 7.5f / 28, bar.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(7, volume());
        assertEquals(7, knob.getProgress());
        // Level 14, the top of the stream's share of the scale, is the stream's maximum.
        touch(bar, bar.getWidth() * 14.5f / 28, bar.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());

        prefs.edit().putBoolean("IS_VIBRATE", true).commit();
        // Level 22 lies past 14, so the stream stays at its maximum and the gain is 8000 * (2200 /
        // 28 = 78) / 100 = 6240.
        touchKnob(22);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(22, bar.getPos());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());
        assertEquals(8000 * (22 * 100 / 28) / 100, enhancer().getTargetGain(), 0.5f);
    }

    @Test
    public void boostGoesToServiceWithAccessElseToOwnEnhancerAndStreamChangeDropsIt() throws Exception {
        setNotificationAccess(true);
        // Registered before start() so that broadcasts from the first tap onward are caught.
        List<Intent> sent = record("ACTION_BOOSTER_VOLUME", "CLEAR_VALUE_BOOST");
        start();
        tapPreset(5);
        assertEquals("ACTION_BOOSTER_VOLUME", sent.get(0).getAction());
        // With notification access, row 5's boost goes out as a broadcast carrying 50 and the
        // fragment holds no enhancer of its own.
        assertEquals(50, sent.get(0).getIntExtra("VALUE_BOOST_VOLUME", -1));
        assertNull(enhancer());
        tapPreset(2);
        // Only the last broadcast is checked, because more may come before it.
        assertEquals("CLEAR_VALUE_BOOST", sent.get(sent.size() - 1).getAction());

        setNotificationAccess(false);
        // clear() keeps the same list object that the receiver still adds to.
        sent.clear();
        tapPreset(6);
        assertEquals(6000, enhancer().getTargetGain(), 0.5f);
        assertTrue(enhancer().getEnabled());
        tapPreset(3);
        // A stream-only row releases the enhancer, leaving the field null.
        assertNull(enhancer());
        assertEquals(List.of(), sent);
    }

    @Test
    @Config(instrumentedPackages = "volume")
    public void controlsFollowOutsideChangesAndStartFromSavedBoostOrVolume() throws Exception {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        start();
        assertControls(10);
        ImageView icon = main.findViewById(R.id.ic_volume_state);
        assertEquals(R.drawable.ic_volume, shadowOf(icon.getDrawable()).getCreatedFromResId());

        idle(2000);
        // At 0 the icon turns to the off drawable, and at 5 it turns back.
        changeOutside(0);
        assertControls(0);
        assertEquals(R.drawable.ic_off_volume, shadowOf(icon.getDrawable()).getCreatedFromResId());
        changeOutside(5);
        assertControls(5);
        assertEquals(R.drawable.ic_volume, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Outside levels 5, 10 and 14 highlight rows 1, 2 and 3 in turn.
        assertSelectedPreset(1);
        changeOutside(10);
        assertSelectedPreset(2);
        changeOutside(14);
        assertSelectedPreset(3);
        assertEquals(14, volume());

        tapPreset(6);
        // A stream change made while boosted keeps the gain of row 6.
        changeOutside(15);
        assertEquals(6000, enhancer().getTargetGain(), 0.5f);
        start();
        // The fresh activity opens at the saved boost level 25 of row 6, not at the stream volume.
        assertControls(25);
        touchKnob(25);
        assertControls(25);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume());
    }

    @Test
    @Config(instrumentedPackages = "volume")
    public void outsideChangesWhileOnAnotherTabReachNoGoneScreen() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        start();
        idle(2000);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        idle(500);
        changeOutside(0);
        tabs.getTabAt(0).view.performClick();
        idle(2500);
        changeOutside(5);
        assertControls(5);
    }

    private void start() {
        // Replaces main, so views taken from an earlier activity no longer belong to the screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(700);
    }

    /** A press and release on the knob where it shows the given level. */
    private void touchKnob(int level) {
        RotaryButton knob = main.findViewById(R.id.croller_main);
        // Maps level 0 to 215° and level 28 to 480°, that is 120°, clockwise from straight up.
        // Level 22 gives about 423°, or 63° past up.
        double angle = Math.toRadians(215 + level * 265 / 28.0);
        float radius = Math.min(knob.getWidth(), knob.getHeight()) / 3f;
        // sin gives x and minus cos gives y because screen y grows downward; the point sits a
        // third of the knob's smaller side from its centre.
        touch(knob, (float) (knob.getWidth() / 2f + radius * Math.sin(angle)),
                (float) (knob.getHeight() / 2f - radius * Math.cos(angle)), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    private void assertSelectedPreset(int position) {
        RecyclerView list = presets();
        // Only the four stream rows are checked, and exactly the given one must be selected.
        for (int i = 0; i < 4; i++) {
            assertEquals("row " + i, i == position,
                    list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_index_volume).isSelected());
        }
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private RecyclerView presets() {
        RecyclerView list = main.findViewById(R.id.recycle_volume);
        // Without a layout pass the rows have no view holders and findViewHolderForAdapterPosition
        // gives null. These raw sizes are unspecified-mode measure specs.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private void tapPreset(int position) {
        presets().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(10);
    }

    private void changeOutside(int volume) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // The app learns of outside changes through this URI, so the test announces each change
        // itself after setting the stream.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        idle(10);
    }

    private void assertControls(int level) {
        assertEquals(level, ((RotaryButton) main.findViewById(R.id.croller_main)).getProgress());
        // The knob and the bar must both show the level.
        assertEquals(level, ((SeekbarHorizontal) main.findViewById(R.id.seek_bar_volume)).getPos());
    }

    private static void assertNear(int expected, int actual) {
        assertTrue(actual + " is not about " + expected, Math.abs(actual - expected) <= 1);
    }

    private LoudnessEnhancer enhancer() throws Exception {
        // Reads the fragment's private field; if the field is renamed, this throws
        // NoSuchFieldException.
        Field field = VolumeFragment.class.getDeclaredField("loudnessEnhancer");
        field.setAccessible(true);
        return (LoudnessEnhancer) field.get(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    private static List<Dialog> warnings() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WarningDialog) shown.add(dialog);
        }
        return shown;
    }

    private static void touch(View view, float x, float y, int... actions) {
        for (int action : actions) {
            // Every event has a time of 0 and is recycled once it is dispatched.
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private List<Intent> record(String... actions) {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        // The receiver is never unregistered and fills the returned list as broadcasts arrive.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        return received;
    }
}
