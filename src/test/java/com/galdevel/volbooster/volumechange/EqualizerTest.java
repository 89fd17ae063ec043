/*
 * Exercises the equalizer tab of the main screen: the on/off switch, band sliders, presets, bass
 * and virtualizer knobs, the save screen and the first-visit tutorial. Effects are checked against
 * a connected notification listener whose Equalizer is given a -1500..1500 level range. Each test
 * builds a new main activity through openEqualizer, which keeps its controller in main for tapTab
 * and saveScreen. Switching to another tab and back checks that values come back when the
 * equalizer is shown again.
 */
package com.galdevel.volbooster.volumechange;

import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.service.NotificationService;
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;
import com.galdevel.volbooster.volumechange.ui.component.saver_equalizer.SaveEqualizerActivity;
import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustom;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.EqualizerBaseBinding;
import equalizer.prefs.EqualizerPrefs;
import model.EqualizerItem;
import presets.EqualizerPresetAdapter;
import showcase.ShowcaseView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EqualizerTest extends AppTest {
    /**
     * Controller of the main activity last built by openEqualizer; tapTab and saveScreen read it,
     * so openEqualizer has to run first.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void switchTurnsEffectsAndControlsOnAndOff() {
        NotificationService service = connectService();
        EqualizerFragment f = openEqualizer();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // imgPermission acts as the equalizer switch. The first tap enables the preference, all
        // three effects and the knobs, and the second tap turns them all off again.
        f.getBinding().imgPermission.performClick();
        idle(100);
        assertTrue(prefs.getBoolean("ONOFF_EQUALIZER", false));
        assertTrue(service.getEqualizer().getEnabled());
        assertTrue(service.virtualizer.getEnabled());
        assertTrue(service.bassBoost.getEnabled());
        assertTrue(f.getBinding().crollerBass.isEnabled());

        f.getBinding().imgPermission.performClick();
        idle(100);
        assertFalse(prefs.getBoolean("ONOFF_EQUALIZER", true));
        assertFalse(service.getEqualizer().getEnabled());
        assertFalse(service.virtualizer.getEnabled());
        assertFalse(service.bassBoost.getEnabled());
        assertFalse(f.getBinding().crollerVirtualizer.isEnabled());
    }

    @Test
    public void bandSliderSetsBandLevelAndLocksListScroll() {
        NotificationService service = connectService();
        EqualizerFragment f = openEqualizer();
        f.getBinding().imgPermission.performClick();
        idle(100);
        VerticalSeekbarCustom bar = bandSlider(f, 2);
        RecyclerView.LayoutManager bands = f.getBinding().recyclerViewEqualizer.getLayoutManager();

        // The slider position runs 0..3000 for the -1500..1500 range, with the top at 3000. A
        // touch a quarter of the way down gives position 2250, which is band level 2250 - 1500 =
        // 750.
        touch(bar, 0, 0, MotionEvent.ACTION_DOWN);
        touch(bar, 0, bar.getHeight() / 4f, MotionEvent.ACTION_MOVE);
        // While the finger is down, the band list's horizontal scroll is locked so the drag moves
        // only the slider; the up event unlocks it.
        assertFalse(bands.canScrollHorizontally());
        touch(bar, 0, bar.getHeight() / 4f, MotionEvent.ACTION_UP);
        idle(100);
        assertTrue(bands.canScrollHorizontally());
        assertEquals(750, service.getEqualizer().getBandLevel((short) 2));
    }

    @Test
    public void presetsSeededChosenNextAndRestored() {
        NotificationService service = connectService();
        EqualizerFragment f = openEqualizer();
        List<String> names = new ArrayList<>();
        // The preset list must start with exactly the seeded effect names, in order.
        for (EqualizerItem item : f.presetAdapter.items) names.add(item.getName());
        assertEquals(Arrays.asList(EqualizerPrefs.effectNames), names);

        // Position 1 applies bandValues2; the next control steps to position 2 and applies
        // bandValues3.
        f.getBinding().rcvOptionEqualizer.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        assertBands(service, EqualizerPrefs.bandValues2);
        f.getBinding().iconNext.performClick();
        idle(100);
        assertBands(service, EqualizerPrefs.bandValues3);

        // After leaving the tab and coming back, preset 2 is still selected and slider 4 sits at
        // 1500 plus that preset's level.
        tapTab(0);
        f = tapTab(1);
        assertEquals(2, f.presetAdapter.selectedPosition);
        assertEquals(1500 + EqualizerPrefs.bandValues3[4], bandSlider(f, 4).getPos());
    }

    @Test
    public void knobsAndSubBassDriveEffectsAndAreRestored() {
        NotificationService service = connectService();
        EqualizerFragment f = openEqualizer();
        f.getBinding().imgPermission.performClick();
        View bass = f.getBinding().crollerBass;
        View virtualizer = f.getBinding().crollerVirtualizer;

        // The knobs sweep 265 degrees from lower left: the top is 14 of 25, the right edge 22.
        touch(bass, bass.getWidth() / 2f, 0, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        touch(virtualizer, virtualizer.getWidth(), virtualizer.getHeight() / 2f,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        idle(100);
        // Strength is the knob step times 33: 14 gives 462 and 22 gives 726.
        assertEquals(14 * 33, service.bassBoost.getRoundedStrength());
        assertEquals(22 * 33, service.virtualizer.getRoundedStrength());

        // Sub bass overrides the bass knob with strength 1000 and shows its tick.
        f.getBinding().layoutSubBass.performClick();
        idle(100);
        assertEquals(1000, service.bassBoost.getRoundedStrength());
        assertEquals(View.VISIBLE, f.getBinding().icTickSubBass.getVisibility());

        tapTab(0);
        f = tapTab(1);
        // The knobs come back as the steps 14 and 22, not as strengths.
        assertEquals(14, f.getBinding().crollerBass.getProgress());
        assertEquals(22, f.getBinding().crollerVirtualizer.getProgress());
        assertEquals(View.VISIBLE, f.getBinding().icTickSubBass.getVisibility());
    }

    @Test
    public void saveAddsCurrentBandsAsSelectedPresetAndCancelAddsNothing() {
        // No service is connected here; saving is checked through the preset adapter and
        // EqualizerPrefs alone.
        EqualizerFragment f = openEqualizer();
        f.getBinding().imgPermission.performClick();
        idle(100);
        VerticalSeekbarCustom bar = bandSlider(f, 0);
        // A quarter-height drag on band 0 sets it to 750, as traced above. The saved bands are
        // therefore the first preset's bandValues1 with band 0 changed to 750.
        touch(bar, 0, bar.getHeight() / 4f,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);

        saveScreen(f, R.id.btn_save);
        EqualizerPresetAdapter presets = f.presetAdapter;
        // Saving appends the preset at index 13, the last of 14, selects it and stores it in
        // EqualizerPrefs, which then also holds 14.
        assertEquals(14, presets.items.size());
        assertEquals(13, presets.selectedPosition);
        int[] expected = EqualizerPrefs.bandValues1.clone();
        expected[0] = 750;
        assertArrayEquals(expected, presets.items.get(13).getValues());
        assertEquals(14, EqualizerPrefs.instance.getListEqualizer5Band().size());

        // Cancel returns without adding anything, so both counts stay at 14.
        saveScreen(f, R.id.img_cancel);
        assertEquals(14, f.presetAdapter.items.size());
        assertEquals(14, EqualizerPrefs.instance.getListEqualizer5Band().size());
    }

    @Test
    public void saveWithoutDraggingTakesTheChosenPresetsBands() {
        EqualizerFragment f = openEqualizer();
        // With no drag, the saved bands are those of the preset chosen at position 2.
        f.getBinding().rcvOptionEqualizer.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        saveScreen(f, R.id.btn_save);
        assertArrayEquals(EqualizerPrefs.bandValues3, f.presetAdapter.items.get(13).getValues());
    }

    @Test
    public void tutorialShowsTwoStepsOnFirstVisitOnly() {
        EqualizerFragment f = openEqualizer();
        EqualizerBaseBinding binding = f.getBinding();
        // On the first visit a showcase points to the equalizer. A tap anywhere shows the sub-bass
        // step after a delay, and a second tap removes the showcase and hides layoutShowcase2.
        ShowcaseView step = showcase();
        assertEquals(app.getString(R.string.tab_to_equalizer), text(step));

        touch(step, 10, 10, MotionEvent.ACTION_DOWN);
        idle(600);
        assertTrue(binding.recyclerViewEqualizer.isShown());
        step = showcase();
        assertEquals(app.getString(R.string.tab_to_sub_bass), text(step));

        touch(step, 10, 10, MotionEvent.ACTION_DOWN);
        idle(600);
        assertNull(showcase());
        assertEquals(View.GONE, binding.layoutShowcase2.getVisibility());

        // A fresh main screen opening the tab again shows no showcase, so the first visit is
        // remembered beyond one activity.
        openEqualizer();
        assertNull(showcase());
    }

    @Test
    public void presetsChosenWhileSwitchedOffLeaveEqualizerOff() {
        // The switch is never tapped, so choosing presets writes band levels but leaves the
        // equalizer disabled.
        NotificationService service = connectService();
        EqualizerFragment f = openEqualizer();
        f.getBinding().rcvOptionEqualizer.findViewHolderForAdapterPosition(1).itemView.performClick();
        f.getBinding().iconNext.performClick();
        idle(100);
        assertFalse(service.getEqualizer().getEnabled());
        assertBands(service, EqualizerPrefs.bandValues3);
    }

    /**
     * Creates the listener service and swaps in an Equalizer with a real level range. Only then
     * does it connect the service, so the app sees the patched effect from the start.
     */
    private NotificationService connectService() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // Robolectric's Equalizer reports a level range of 0..0; give it a device's -15..15 dB.
        Equalizer equalizer = new Equalizer(0, 0);
        equalizer.setParameter(new int[]{Equalizer.PARAM_LEVEL_RANGE}, new short[]{-1500, 1500});
        service.setEqualizer(equalizer);
        service.onListenerConnected();
        idle(100);
        return service;
    }

    private EqualizerFragment openEqualizer() {
        // setup runs create through resume; the wait lets the first tab appear before the
        // equalizer tab (index 1) is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(700);
        return tapTab(1);
    }

    private EqualizerFragment tapTab(int index) {
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        tabs.getTabAt(index).view.performClick();
        idle(500);
        // Returns whatever equalizer fragment the activity holds after the switch, so callers
        // should use the returned one rather than an older reference.
        return main.get().getEqualizerFragment();
    }

    // Opens the save screen from the save control, taps one of its buttons and hands its result
    // back to the main screen, in the order Android does.
    private void saveScreen(EqualizerFragment f, int button) {
        f.getBinding().getRoot().findViewById(R.id.ic_save).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(SaveEqualizerActivity.class.getName(), started.intent.getComponent().getClassName());
        main.pause().stop();
        SaveEqualizerActivity save = Robolectric.buildActivity(SaveEqualizerActivity.class, started.intent).setup().get();
        save.findViewById(button).performClick();
        // The button must have finished the save screen before its result code and data are read.
        assertTrue(save.isFinishing());
        main.restart();
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        main.resume();
        idle(100);
    }

    /**
     * Finds the vertical slider in the band's row; the row must already be laid out, or the view
     * holder lookup gives null.
     */
    private static VerticalSeekbarCustom bandSlider(EqualizerFragment f, int band) {
        return f.getBinding().recyclerViewEqualizer.findViewHolderForAdapterPosition(band)
                .itemView.findViewById(R.id.sb_equalizer_vertical);
    }

    /**
     * Compares each band's level on the service's equalizer with the array, one band per array
     * index.
     */
    private static void assertBands(NotificationService service, int[] levels) {
        for (short band = 0; band < levels.length; band++) {
            assertEquals(levels[band], service.getEqualizer().getBandLevel(band));
        }
    }

    /**
     * Each action becomes its own event at the same point with time 0, and is recycled after
     * dispatch.
     */
    private static void touch(View view, float x, float y, int... actions) {
        for (int action : actions) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private ShowcaseView showcase() {
        return find((ViewGroup) main.get().getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that returns the first ShowcaseView it meets, or null if
     * there is none.
     */
    private static ShowcaseView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ShowcaseView) return (ShowcaseView) child;
            ShowcaseView inner = child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The showcase's first child is the TextView holding its message.
     */
    private static String text(ShowcaseView view) {
        return ((TextView) view.getChildAt(0)).getText().toString();
    }
}
