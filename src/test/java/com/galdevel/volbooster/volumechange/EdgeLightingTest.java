/*
 * Exercises the edge-lighting screen through MainActivity: each test opens it with openEdge,
 * drives its views by clicks and simulated drags, then checks where the settings land, namely the
 * default preferences, the preview border reached through MainActivity's companion and, in one
 * test, the border of a running NotificationService. Several tests leave the screen with the back
 * button and open it again to show that values are read back from preferences. The helpers row and
 * drag give RecyclerViews a fixed size so their rows exist, and turn a share of a bar's track into
 * touch coordinates.
 */
package com.galdevel.volbooster.volumechange;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.service.NotificationService;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

import api.compat.IconUtils;
import equalizer.prefs.EqualizerPrefs;
import app.binding.LayoutEdgeSettingsBaseBinding;
import app.border.ColorAdapter;
import app.border.EdgeFragment;
import app.border.GradientBorderView;
import app.colorpicker.ColorPickerSheet;
import model.BorderStyle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EdgeLightingTest extends AppTest {
    /**
     * Kept so a test can reach the activity's fragments and its shadow after openEdge.
     */
    private ActivityController<MainActivity> screen;

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private EdgeFragment openEdge() {
        // setup runs the activity through create, start and resume, so the fragment transaction
        // started by the click below can commit.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets main-looper work posted during startup finish before the edge button is clicked.
        idle(1000);
        screen.get().findViewById(R.id.img_edge_lighting).performClick();
        idle(500);
        // The fragment is found by its class name used as the tag.
        return (EdgeFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag(EdgeFragment.class.getName());
    }

    private static GradientBorderView preview() {
        // Read through MainActivity's companion on each call, so it returns whatever view the
        // companion holds at that moment, also after a later openEdge builds a new activity.
        return MainActivity.Companion.getViewEdge().getViewGradient();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A detached RecyclerView creates no rows; measuring and laying it out at 1080 by 2000
        // makes it bind the positions that fit, so findViewHolderForAdapterPosition returns them,
        // and null for any that do not fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A finger put down, moved and lifted at the given share of the bar (0..1 along its track). */
    private static void drag(View bar, float share, boolean vertical) {
        // Vertical bars take the centre x and count y up from the bottom, e.g. share 0.75 on a 400
        // px tall bar gives y 100; horizontal bars take x as width times share at mid height.
        float x = vertical ? bar.getWidth() / 2f : bar.getWidth() * share;
        float y = vertical ? bar.getHeight() * (1 - share) : bar.getHeight() / 2f;
        // All three events use the same point: DOWN and MOVE set the position and UP ends the
        // drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // Runs work posted during the drag before the caller reads the result.
        idle(50);
    }

    @Test
    public void switchStoresTheChoiceAndShowsThePreview() {
        EdgeFragment edge = openEdge();
        View preview = MainActivity.Companion.getViewEdge();
        assertEquals(View.GONE, preview.getVisibility());
        edge.getMBinding().icStateLight.performClick();
        assertTrue(prefs().getBoolean("ONOFFEDGE", false));
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, edge.getMBinding().disabledSettings.getVisibility());
        edge.getMBinding().icStateLight.performClick();
        // Reading with default true makes this pass only when the key was really written as false,
        // not when it is missing.
        assertFalse(prefs().getBoolean("ONOFFEDGE", true));
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void coloursAreAddedSavedDrawnAndRemovedDownToThree() {
        EdgeFragment edge = openEdge();
        RecyclerView list = edge.getMBinding().rcvColor;
        // Five cells: four stored colours plus the add cell at the end, position 4.
        assertEquals(5, list.getAdapter().getItemCount());
        row(list, 4).itemView.findViewById(R.id.img_background).performClick();
        idle(500);
        ColorPickerSheet sheet = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorPickerSheet) sheet = (ColorPickerSheet) fragment;
        }
        // The alpha byte is kept: the stored string has eight digits, unlike the six-digit
        // defaults.
        sheet.colorPicker.setColor(0x0A00FF00, true);
        sheet.getView().findViewById(R.id.choose_color).performClick();
        idle(500);
        assertEquals(Arrays.asList("#C050FF", "#FA9708", "#645FDF", "#4E56FF", "#0A00FF00"),
                new EqualizerPrefs(app).getColorList());
        // One more colour gives one more cell, and index 4 of the preview's colours is the new,
        // fifth colour.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(0x0A00FF00, preview().colors[4]);

        edge.getMBinding().tvTitleEdit.performClick();
        assertEquals(View.VISIBLE, row(list, 0).itemView.findViewById(R.id.img_remove).getVisibility());
        // Removing row 0 three times deletes the first three colours in order and leaves the last
        // three.
        for (int i = 0; i < 3; i++) {
            row(list, 0).itemView.findViewById(R.id.img_remove).performClick();
            // Lets each removal's list update finish so row 0 shows the next colour before the
            // next click.
            idle(100);
        }
        assertEquals(Arrays.asList("#645FDF", "#4E56FF", "#0A00FF00"), new EqualizerPrefs(app).getColorList());
        // Three colours plus the add cell make four items, and the preview draws exactly the three
        // stored colours.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(3, preview().colors.length);
    }

    @Test
    public void shapeAndSizesChangeThePreviewAndAreRestoredOnTheNextOpen() {
        LayoutEdgeSettingsBaseBinding views = openEdge().getMBinding();
        views.edgeNotch.performClick();
        // The notch button stores shape 3 and shows layoutView4 with the notch controls.
        assertEquals(3, prefs().getInt("POSITON_VIEWSCREN_BORDER", 0));
        assertEquals(View.VISIBLE, views.layoutView4.getVisibility());
        // 0.6 along the vertical width bar and 0.5 along seek4, the control that moves the notch's
        // top radius.
        drag(views.seekBarWidthEdge, 0.6f, true);
        drag(views.seek4, 0.5f, false);
        BorderStyle style = preview().getBorderStyle();
        // Stroke width is half the bar's position, e.g. pos 60 would give 6 px.
        assertEquals(views.seekBarWidthEdge.getPos() / 2f, style.strokeWidth, 0.01f);
        // Only checks that the radius moved off its 20 px default, not its exact value.
        assertNotEquals(new BorderStyle().notchTopRadius, style.notchTopRadius, 0.01f);
        views.edgeHolo.performClick();
        views.edgeNotchTwo.performClick();
        // Hole shape, its second option, placed right: stores shape 2, shows layoutHolo and sets
        // Posittion_hole to 1, as checked after the reopen.
        views.radioButtonRight.performClick();
        assertEquals(2, prefs().getInt("POSITON_VIEWSCREN_BORDER", 0));
        assertEquals(View.VISIBLE, views.layoutHolo.getVisibility());
        // The preview's st3Left must equal the st3_left preference, so the hole's x is stored as
        // drawn.
        int left = preview().st3Left;
        assertEquals(left, prefs().getInt("st3_left", 0));
        // Back closes the screen; the reopen below builds a new activity and has to read every
        // value back from preferences.
        views.imgBack.performClick();
        idle(500);

        LayoutEdgeSettingsBaseBinding reopened = openEdge().getMBinding();
        // Stroke width, notch radius, hole x and the chosen hole option must all come back
        // unchanged.
        assertEquals(style.strokeWidth, preview().getBorderStyle().strokeWidth, 0.01f);
        assertEquals(style.notchTopRadius, preview().getBorderStyle().notchTopRadius, 0.01f);
        assertEquals(left, preview().st3Left);
        assertEquals(View.VISIBLE, reopened.layoutHolo.getVisibility());
        assertEquals(1, prefs().getInt("Posittion_hole", 0));
    }

    @Test
    public void aChosenIconIsDrawnAlongTheBorder() {
        RecyclerView icons = openEdge().getMBinding().recyclerViewIcon;
        // Grid position 2 must give IconUtils' path at index 2, so positions and path indexes line
        // up.
        row(icons, 2).itemView.performClick();
        assertTrue(prefs().getBoolean("IS_SELECT_BORDER_ICON", false));
        assertTrue(preview().selectBorderIcon);
        assertEquals(IconUtils.INSTANCE.getIconPaths()[2], preview().pathData);
        // Choosing position 0 turns the border icon off again.
        row(icons, 0).itemView.performClick();
        assertFalse(preview().selectBorderIcon);
    }

    @Test
    public void changedSettingsReachTheServiceBorder() {
        prefs().edit().putBoolean("ONOFFEDGE", true).commit();
        // ONOFFEDGE is set before creation, and after onListenerConnected the service holds its
        // own border view, separate from the preview.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onListenerConnected();
        EdgeFragment edge = openEdge();
        drag(edge.getMBinding().seekBarWidthEdge, 0.8f, true);
        float width = preview().getBorderStyle().strokeWidth;
        // While the screen stays resumed the service's border keeps its old width.
        assertNotEquals(width, service.getViewEdge().getViewGradient().getBorderStyle().strokeWidth, 0.01f);
        // A pause and resume is what carries the setting to the service; afterwards both borders
        // have the same stroke width.
        screen.pause().resume();
        idle(100);
        assertEquals(width, service.getViewEdge().getViewGradient().getBorderStyle().strokeWidth, 0.01f);
    }

    @Test
    public void aReopenedEdgeScreenListsEachColourOnceAndStillAsksForAccess() {
        // Closed and reopened inside the same activity rather than via openEdge, so a second
        // fragment must not add the stored colours again: still five cells.
        openEdge().getMBinding().imgBack.performClick();
        idle(1000);
        screen.get().findViewById(R.id.img_edge_lighting).performClick();
        idle(500);
        EdgeFragment edge = (EdgeFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag(EdgeFragment.class.getName());
        assertEquals(5, edge.getMBinding().rcvColor.getAdapter().getItemCount());

        // The overlay row asks for draw-over-apps first: allowing starts a settings activity for
        // result, which is answered OK with overlays now permitted.
        edge.getMBinding().imvOverlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_allow).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        ShadowActivity shadow = shadowOf(screen.get());
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle(100);
        // Notification access is still off, as set before each test, so the next dialog offers the
        // listener settings, which must be started for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.ln_notification).performClick();
        idle(100);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void storedColoursAreKeptAndOnlyTheAddCellOpensThePicker() {
        // Three stored colours replace the defaults and must come through opening the screen
        // unchanged.
        new EqualizerPrefs(app).saveColors(new java.util.ArrayList<>(Arrays.asList("#112233", "#445566", "#778899")));
        EdgeFragment edge = openEdge();
        assertEquals(Arrays.asList("#112233", "#445566", "#778899"), new EqualizerPrefs(app).getColorList());
        ColorAdapter colours = edge.colorAdapter;
        // Three swatches plus the add cell.
        assertEquals(4, colours.getItemCount());
        // one holder shows the add cell, then is reused for a swatch
        RecyclerView.ViewHolder holder = colours.onCreateViewHolder(edge.getMBinding().rcvColor, 0);
        // Binding position 3 first gives the holder the add cell's click; binding swatch 0 must
        // replace it, or the click below would open a picker.
        colours.onBindViewHolder(holder, 3);
        colours.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.img_background).performClick();
        idle(500);
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof ColorPickerSheet);
        }
    }

    @Test
    public void theFirstHoleOptionAndTheHoleHeightAreRestoredOnTheNextOpen() {
        LayoutEdgeSettingsBaseBinding views = openEdge().getMBinding();
        views.edgeHolo.performClick();
        // Hole option one, stored as 0 as the reopen checks.
        views.edgeNotchOne.performClick();
        idle(100);
        drag(views.seekHeightHolo, 0.75f, false);
        int height = prefs().getInt("st3_sizeh", 0);
        // Stored height is (pos - 50) * 2, e.g. pos 75 gives 50, and a pos under 50 gives a
        // negative value.
        assertEquals((views.seekHeightHolo.getPos() - 50) * 2, height);
        views.imgBack.performClick();
        idle(500);

        openEdge();
        assertEquals(0, prefs().getInt("Posittion_hole", 1));
        // Both the hole's width and its height take the one stored value.
        assertEquals(height, preview().st3SizeH, 0.01f);
        assertEquals(height, preview().st3SizeW, 0.01f);
    }

    @Test
    public void aHoleMovedWhileTheBorderIsOffIsDrawnAtFullSizeOnceShown() {
        LayoutEdgeSettingsBaseBinding views = openEdge().getMBinding();
        views.edgeHolo.performClick();
        views.radioButtonRight.performClick();
        // Lighting is switched on only after the hole was moved, so those changes happened while
        // the border was hidden.
        views.icStateLight.performClick();
        idle(100);
        GradientBorderView border = preview();
        // Drawing into a bitmap of the view's own size runs onDraw; afterwards the view's width
        // and height fields must match its laid-out size.
        assertTrue(border.getWidth() > 0);
        border.draw(new Canvas(Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(border.getWidth(), border.width);
        assertEquals(border.getHeight(), border.height);
    }

    @Test
    public void theBorderRotatesOnlyWhileInAWindow() {
        openEdge();
        View layout = MainActivity.Companion.getViewEdge();
        ViewGroup parent = (ViewGroup) layout.getParent();
        // Removing and re-adding the same view runs its detach and attach callbacks without
        // building a new one.
        parent.removeView(layout);
        assertFalse(preview().rotationAnimator.isStarted());
        parent.addView(layout);
        assertTrue(preview().rotationAnimator.isStarted());
    }
}
