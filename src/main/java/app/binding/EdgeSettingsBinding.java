/*
 * Binds the edge-lighting settings layout to LayoutEdgeSettingsBaseBinding. mapBindings places
 * each view at the slot given by sViewsWithIds, with the root ConstraintLayout at slot 0. The
 * private constructor then casts 47 of the 65 slots and passes them to the base class, whose
 * fields are matched by argument position alone. After that, the constructor tags the root with
 * this binding and requests a rebind. That rebind only clears mDirtyFlags, because no data is
 * bound to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewControlHolder;
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewScreenShape;
import com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar.SeekbarHorizontal;
import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustomVer2;

public final class EdgeSettingsBinding extends LayoutEdgeSettingsBaseBinding {

    /**
     * Maps each layout id to its slot in the array from mapBindings. Ids are numbered 1 to 64,
     * which leaves slot 0 for the root view found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_action_bar, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.ic_state_light, 4);
        sViewsWithIds.put(R.id.layout_overlay, 5);
        sViewsWithIds.put(R.id.img_overlay, 6);
        sViewsWithIds.put(R.id.imv_overlay, 7);
        sViewsWithIds.put(R.id.layout_settings, 8);
        sViewsWithIds.put(R.id.layout_border, 9);
        sViewsWithIds.put(R.id.tv_title_border, 10);
        sViewsWithIds.put(R.id.layout_seekbar, 11);
        sViewsWithIds.put(R.id.layout_seekbar_1, 12);
        sViewsWithIds.put(R.id.seekbar_top_radius, 13);
        sViewsWithIds.put(R.id.layout_seekbar_2, 14);
        sViewsWithIds.put(R.id.seek_bar_bottom_radius, 15);
        sViewsWithIds.put(R.id.layout_seekbar_3, 16);
        sViewsWithIds.put(R.id.seek_bar_width_edge, 17);
        sViewsWithIds.put(R.id.layout_seekbar_4, 18);
        sViewsWithIds.put(R.id.seek_bar_speed, 19);
        sViewsWithIds.put(R.id.tv_border_style, 20);
        sViewsWithIds.put(R.id.recycler_view_icon, 21);
        sViewsWithIds.put(R.id.layout_color, 22);
        sViewsWithIds.put(R.id.textView2, 23);
        sViewsWithIds.put(R.id.tv_title_edit, 24);
        sViewsWithIds.put(R.id.rcv_color, 25);
        sViewsWithIds.put(R.id.layout_setting_edge, 26);
        sViewsWithIds.put(R.id.layout_holo, 27);
        sViewsWithIds.put(R.id.edge_full, 28);
        sViewsWithIds.put(R.id.edge_warter_drop, 29);
        sViewsWithIds.put(R.id.edge_holo, 30);
        sViewsWithIds.put(R.id.edge_notch, 31);
        sViewsWithIds.put(R.id.edge_warter_u, 32);
        sViewsWithIds.put(R.id.layout_notch, 33);
        sViewsWithIds.put(R.id.edge_notch_one, 34);
        sViewsWithIds.put(R.id.edge_notch_two, 35);
        sViewsWithIds.put(R.id.layout_view1, 36);
        sViewsWithIds.put(R.id.tv_view1, 37);
        sViewsWithIds.put(R.id.seek_1, 38);
        sViewsWithIds.put(R.id.layout_view2, 39);
        sViewsWithIds.put(R.id.tv_view2, 40);
        sViewsWithIds.put(R.id.seek_2, 41);
        sViewsWithIds.put(R.id.layout_holo_setting, 42);
        sViewsWithIds.put(R.id.seek_width_holo, 43);
        sViewsWithIds.put(R.id.seek_height_holo, 44);
        sViewsWithIds.put(R.id.imv_position, 45);
        sViewsWithIds.put(R.id.radioGroup, 46);
        sViewsWithIds.put(R.id.radio_button_left, 47);
        sViewsWithIds.put(R.id.radio_button_center, 48);
        sViewsWithIds.put(R.id.radio_button_right, 49);
        sViewsWithIds.put(R.id.viewControlHold, 50);
        sViewsWithIds.put(R.id.tv_view_width_holo, 51);
        sViewsWithIds.put(R.id.seek_position_width_holo, 52);
        sViewsWithIds.put(R.id.tv_view_height_holo, 53);
        sViewsWithIds.put(R.id.seek_position_height_holo, 54);
        sViewsWithIds.put(R.id.layout_view3, 55);
        sViewsWithIds.put(R.id.tv_view3, 56);
        sViewsWithIds.put(R.id.seek_3, 57);
        sViewsWithIds.put(R.id.layout_view4, 58);
        sViewsWithIds.put(R.id.tv_view4, 59);
        sViewsWithIds.put(R.id.seek_4, 60);
        sViewsWithIds.put(R.id.layout_view5, 61);
        sViewsWithIds.put(R.id.tv_view5, 62);
        sViewsWithIds.put(R.id.seek_5, 63);
        sViewsWithIds.put(R.id.disabled_settings, 64);
    }

    public EdgeSettingsBinding(View view) {
        // A count of 65 is one more than the highest slot, 64 (disabled_settings), so every index
        // in sViewsWithIds fits in the array.
        this(view, ViewDataBinding.mapBindings(null, view, 65, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base class
    private EdgeSettingsBinding(View view, Object[] objArr) {
        // Arguments match base parameters by position only, so a reorder here must be mirrored
        // there. For example, the 40th view argument, objArr[13] (seekbar_top_radius), becomes
        // seekbarTopRadius, and the 35th, objArr[17] (seek_bar_width_edge), becomes
        // seekBarWidthEdge. Some ids, such as layout_action_bar at slot 2, are mapped but not
        // passed.
        super(view, (LinearLayout) objArr[64], (ViewScreenShape) objArr[28], (ViewScreenShape) objArr[30], (ViewScreenShape) objArr[31],
                (ViewScreenShape) objArr[34], (ViewScreenShape) objArr[35], (ViewScreenShape) objArr[29], (ViewScreenShape) objArr[32], (ImageView) objArr[4], (ImageView) objArr[3],
                (ImageView) objArr[7], (LinearLayout) objArr[27], (LinearLayout) objArr[42], (LinearLayout) objArr[33], (ConstraintLayout) objArr[0],
                (LinearLayout) objArr[26], (LinearLayout) objArr[36], (LinearLayout) objArr[39], (LinearLayout) objArr[55], (LinearLayout) objArr[58], (LinearLayout) objArr[61],
                (RadioButton) objArr[48], (RadioButton) objArr[47], (RadioButton) objArr[49], (RecyclerView) objArr[25], (RecyclerView) objArr[21], (ScrollView) objArr[1],
                (SeekbarHorizontal) objArr[38], (SeekbarHorizontal) objArr[41], (SeekbarHorizontal) objArr[57], (SeekbarHorizontal) objArr[60], (SeekbarHorizontal) objArr[63],
                (VerticalSeekbarCustomVer2) objArr[15], (VerticalSeekbarCustomVer2) objArr[19], (VerticalSeekbarCustomVer2) objArr[17], (SeekbarHorizontal) objArr[44],
                (SeekbarHorizontal) objArr[54], (SeekbarHorizontal) objArr[52], (SeekbarHorizontal) objArr[43], (VerticalSeekbarCustomVer2) objArr[13],
                (TextView) objArr[24], (TextView) objArr[37], (TextView) objArr[40], (TextView) objArr[56],
                (TextView) objArr[59], (TextView) objArr[62], (ViewControlHolder) objArr[50]);
        // The flag is first set to -1 (all bits set) and then, under the lock, to 1. As a result,
        // hasPendingBindings reports true until the first executeBindings.
        this.mDirtyFlags = -1L;
        // layoutRoot is the slot-0 ConstraintLayout. Clearing its tag removes the layout tag that
        // mapBindings used to place it.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings. That method only resets mDirtyFlags, so the rebind changes no
        // view.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Uses the same lock as hasPendingBindings, so the flag is written and read consistently
        // across threads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // A nonzero value means a rebind is pending. This is true from construction until
        // executeBindings runs.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
