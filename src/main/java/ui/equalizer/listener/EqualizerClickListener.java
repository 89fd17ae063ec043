/*
 * One click listener shared by two equalizer-screen controls and picked by index. Index 0 toggles
 * the fragment's viewAllEnabled flag, swaps the switch image and calls resetViewEqualizer with the
 * new state. Any other index flips the stored IS_SUB_BASE preference, shows or hides the sub-bass
 * tick and broadcasts the new value. The flag lives on the fragment and the sub-bass setting in
 * the shared EqualizerPrefs from AppUtils, so the listener holds no state of its own.
 */
package ui.equalizer.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import api.compat.AppUtils;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;

import equalizer.prefs.EqualizerPrefs;

import util.AdTracker;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: only 0 is special, and every other value runs the sub-bass
     * toggle.
     */
    public final int index;

    public final EqualizerFragment fragment;

    public EqualizerClickListener(EqualizerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EqualizerFragment owner = fragment;
                int initialIndex = EqualizerFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The image tracks the new state: off becomes on with img_switch_on, and on
                // becomes off with img_switch_off.
                if (!owner.viewAllEnabled) {
                    owner.viewAllEnabled = true;
                    owner.getBinding().imgPermission.setImageResource(R.drawable.img_switch_on);
                } else {
                    owner.viewAllEnabled = false;
                    owner.getBinding().imgPermission.setImageResource(R.drawable.img_switch_off);
                }
                // Runs after the flag flips, so the reset gets the updated value.
                owner.resetViewEqualizer(owner.viewAllEnabled);
                break;
            default:
                EqualizerFragment subBassOwner = fragment;
                int subBassInitialIndex = EqualizerFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(subBassOwner, "this$0");
                EqualizerPrefs equalizerPrefs = AppUtils.preferences;
                // Both the prefs wrapper and its SharedPreferences must exist before a click;
                // checkNotNull throws NullPointerException otherwise.
                Intrinsics.checkNotNull(equalizerPrefs);
                SharedPreferences prefs = equalizerPrefs.prefs;
                Intrinsics.checkNotNull(prefs);
                // A missing key reads as false, so the first click turns sub-bass on and shows the
                // tick.
                if (prefs.getBoolean("IS_SUB_BASE", false)) {
                    equalizerPrefs.setBoolean("IS_SUB_BASE", Boolean.FALSE);
                    View tickIcon = subBassOwner.getBinding().icTickSubBass;
                    Intrinsics.checkNotNullExpressionValue(tickIcon, "mBinding.icTickSubBass");
                    // 8 is View.GONE, and the 0 below is View.VISIBLE.
                    tickIcon.setVisibility(8);
                } else {
                    equalizerPrefs.setBoolean("IS_SUB_BASE", Boolean.TRUE);
                    View tickIcon = subBassOwner.getBinding().icTickSubBass;
                    Intrinsics.checkNotNullExpressionValue(tickIcon, "mBinding.icTickSubBass");
                    tickIcon.setVisibility(0);
                }
                Context context = subBassOwner.getContext();
                // A detached fragment sends no broadcast, but the preference and the tick have
                // already changed.
                if (context != null) {
                    Intent intent = new Intent("ACTION_CHANGE_VALUE_SUB_BASS");
                    Intrinsics.checkNotNull(prefs);
                    // The extra is read back from prefs rather than taken from the branch above.
                    intent.putExtra("INTENT_CHANGE_SUB_BASS", prefs.getBoolean("IS_SUB_BASE", false));
                    AdTracker.sendAppBroadcast(context, intent);
                }
                break;
        }
    }
}
