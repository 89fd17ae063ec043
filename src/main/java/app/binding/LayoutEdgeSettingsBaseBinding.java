/*
 * Holds the views of the edge-lighting settings screen as final, non-null fields, all set once by
 * the constructor from the views a subclass has mapped. EdgeSettingsBinding fills these from its
 * 65-slot array. It is the only place the link between each field and its layout id is made, and
 * that link is by argument position. The views fall into a few groups: seven screen-shape pickers,
 * five labelled horizontal seek bars, four vertical seek bars, four holo seek bars, three position
 * radio buttons, two lists, and the containers holding them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.ui.component.edge.ViewControlHolder;
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewScreenShape;
import com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar.SeekbarHorizontal;
import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustomVer2;

public abstract class LayoutEdgeSettingsBaseBinding extends AppDataBinding {

    /**
     * Filled from slot 64, the disabled_settings view in EdgeSettingsBinding's id table.
     */
    @NonNull
    public final LinearLayout disabledSettings;
    /**
     * The seven ViewScreenShape fields come from slots 28 to 35. Slot 33 is skipped; it holds
     * layout_notch, a LinearLayout.
     */
    @NonNull
    public final ViewScreenShape edgeFull;
    @NonNull
    public final ViewScreenShape edgeHolo;
    @NonNull
    public final ViewScreenShape edgeNotch;
    @NonNull
    public final ViewScreenShape edgeNotchOne;
    @NonNull
    public final ViewScreenShape edgeNotchTwo;
    @NonNull
    public final ViewScreenShape edgeWarterDrop;
    @NonNull
    public final ViewScreenShape edgeWarterU;
    /**
     * icStateLight, imgBack and imvOverlay come from slots 4, 3 and 7 respectively.
     */
    @NonNull
    public final ImageView icStateLight;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imvOverlay;
    @NonNull
    public final LinearLayout layoutHolo;
    @NonNull
    public final LinearLayout layoutHoloSetting;
    @NonNull
    public final LinearLayout layoutNotch;
    /**
     * The slot-0 root, found by its layout tag rather than by id. EdgeSettingsBinding clears its
     * tag after construction.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutSettingEdge;
    @NonNull
    public final LinearLayout layoutView1;
    @NonNull
    public final LinearLayout layoutView2;
    @NonNull
    public final LinearLayout layoutView3;
    @NonNull
    public final LinearLayout layoutView4;
    @NonNull
    public final LinearLayout layoutView5;
    /**
     * The three radio buttons come from slots 48, 47 and 49 (center, left, right). Their
     * RadioGroup at slot 46 has no field here.
     */
    @NonNull
    public final RadioButton radioButtonCenter;
    @NonNull
    public final RadioButton radioButtonLeft;
    @NonNull
    public final RadioButton radioButtonRight;
    /**
     * rcvColor is slot 25 (rcv_color), and recyclerViewIcon is slot 21 (recycler_view_icon).
     */
    @NonNull
    public final RecyclerView rcvColor;
    @NonNull
    public final RecyclerView recyclerViewIcon;
    /**
     * Slot 1, the scroll_view id.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * seek1 to seek5 come from slots 38, 41, 57, 60 and 63. Each is paired with tvView1 to tvView5
     * in slots 37, 40, 56, 59 and 62, inside layoutView1 to layoutView5 in slots 36, 39, 55, 58
     * and 61.
     */
    @NonNull
    public final SeekbarHorizontal seek1;
    @NonNull
    public final SeekbarHorizontal seek2;
    @NonNull
    public final SeekbarHorizontal seek3;
    @NonNull
    public final SeekbarHorizontal seek4;
    @NonNull
    public final SeekbarHorizontal seek5;
    /**
     * The four vertical seek bars come from slots 15 (bottom radius), 19 (speed), 13 (top radius)
     * and 17 (edge width).
     */
    @NonNull
    public final VerticalSeekbarCustomVer2 seekBarBottomRadius;
    @NonNull
    public final VerticalSeekbarCustomVer2 seekBarSpeed;
    @NonNull
    public final VerticalSeekbarCustomVer2 seekbarTopRadius;
    @NonNull
    public final VerticalSeekbarCustomVer2 seekBarWidthEdge;
    /**
     * The four holo seek bars map as follows: seekHeightHolo is slot 44, seekPositionHeightHolo is
     * 54, seekPositionWidthHolo is 52 and seekWidthHolo is 43.
     */
    @NonNull
    public final SeekbarHorizontal seekHeightHolo;
    @NonNull
    public final SeekbarHorizontal seekPositionHeightHolo;
    @NonNull
    public final SeekbarHorizontal seekPositionWidthHolo;
    @NonNull
    public final SeekbarHorizontal seekWidthHolo;
    /**
     * Slot 24, the tv_title_edit id.
     */
    @NonNull
    public final TextView tvTitleEdit;
    @NonNull
    public final TextView tvView1;
    @NonNull
    public final TextView tvView2;
    @NonNull
    public final TextView tvView3;
    @NonNull
    public final TextView tvView4;
    @NonNull
    public final TextView tvView5;
    /**
     * Slot 50, whose layout id is viewControlHold.
     */
    @NonNull
    public final ViewControlHolder viewControlHolder;

    /**
     * Views are assigned by position, and the parameter names carry no meaning. For example,
     * verticalSeekbarCustomVer24, the 40th view argument, becomes seekbarTopRadius, while
     * verticalSeekbarCustomVer23, the 35th, becomes seekBarWidthEdge. Moving a parameter without
     * updating every caller would silently put a view in the wrong field, because several
     * parameters share a type.
     */
    public LayoutEdgeSettingsBaseBinding(@NonNull View view, @NonNull LinearLayout linearLayout, @NonNull ViewScreenShape viewScreenShape,
            @NonNull ViewScreenShape viewScreenShape2, @NonNull ViewScreenShape viewScreenShape3, @NonNull ViewScreenShape viewScreenShape4,
            @NonNull ViewScreenShape viewScreenShape5, @NonNull ViewScreenShape viewScreenShape6, @NonNull ViewScreenShape viewScreenShape7,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
            @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
            @NonNull LinearLayout linearLayout10, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2,
            @NonNull RadioButton radioButton3, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
            @NonNull ScrollView scrollView2, @NonNull SeekbarHorizontal seekbarHorizontal, @NonNull SeekbarHorizontal seekbarHorizontal2,
            @NonNull SeekbarHorizontal seekbarHorizontal3, @NonNull SeekbarHorizontal seekbarHorizontal4,
            @NonNull SeekbarHorizontal seekbarHorizontal5, @NonNull VerticalSeekbarCustomVer2 verticalSeekbarCustomVer2,
            @NonNull VerticalSeekbarCustomVer2 verticalSeekbarCustomVer22, @NonNull VerticalSeekbarCustomVer2 verticalSeekbarCustomVer23,
            @NonNull SeekbarHorizontal seekbarHorizontal6, @NonNull SeekbarHorizontal seekbarHorizontal7,
            @NonNull SeekbarHorizontal seekbarHorizontal8, @NonNull SeekbarHorizontal seekbarHorizontal9,
            @NonNull VerticalSeekbarCustomVer2 verticalSeekbarCustomVer24, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull ViewControlHolder viewControlHolder2) {
        super(null, view, 0);
        this.disabledSettings = linearLayout;
        this.edgeFull = viewScreenShape;
        this.edgeHolo = viewScreenShape2;
        this.edgeNotch = viewScreenShape3;
        this.edgeNotchOne = viewScreenShape4;
        this.edgeNotchTwo = viewScreenShape5;
        this.edgeWarterDrop = viewScreenShape6;
        this.edgeWarterU = viewScreenShape7;
        this.icStateLight = imageView;
        this.imgBack = imageView2;
        this.imvOverlay = imageView3;
        this.layoutHolo = linearLayout2;
        this.layoutHoloSetting = linearLayout3;
        this.layoutNotch = linearLayout4;
        this.layoutRoot = constraintLayout;
        this.layoutSettingEdge = linearLayout5;
        this.layoutView1 = linearLayout6;
        this.layoutView2 = linearLayout7;
        this.layoutView3 = linearLayout8;
        this.layoutView4 = linearLayout9;
        this.layoutView5 = linearLayout10;
        this.radioButtonCenter = radioButton;
        this.radioButtonLeft = radioButton2;
        this.radioButtonRight = radioButton3;
        this.rcvColor = recyclerView;
        this.recyclerViewIcon = recyclerView2;
        this.scrollView = scrollView2;
        this.seek1 = seekbarHorizontal;
        this.seek2 = seekbarHorizontal2;
        this.seek3 = seekbarHorizontal3;
        this.seek4 = seekbarHorizontal4;
        this.seek5 = seekbarHorizontal5;
        this.seekBarBottomRadius = verticalSeekbarCustomVer2;
        this.seekBarSpeed = verticalSeekbarCustomVer22;
        // Assigned from the last vertical seek bar parameter, not the first.
        this.seekbarTopRadius = verticalSeekbarCustomVer24;
        this.seekBarWidthEdge = verticalSeekbarCustomVer23;
        this.seekHeightHolo = seekbarHorizontal6;
        this.seekPositionHeightHolo = seekbarHorizontal7;
        this.seekPositionWidthHolo = seekbarHorizontal8;
        this.seekWidthHolo = seekbarHorizontal9;
        this.tvTitleEdit = textView2;
        this.tvView1 = textView3;
        this.tvView2 = textView4;
        this.tvView3 = textView5;
        this.tvView4 = textView6;
        this.tvView5 = textView7;
        this.viewControlHolder = viewControlHolder2;
    }
}
