/*
 * Binds the equalizer layout by collecting its views into an array with mapBindings and handing
 * them to EqualizerBaseBinding. The private constructor casts the slots, registers itself on the
 * root and marks itself dirty. requestRebind then leads to executeBindings, which only resets the
 * flag that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class EqualizerScreenBinding extends EqualizerBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slots run from 1 to 17 and slot 0 is left
   * for the root, so the array size passed to mapBindings must be at least 18.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcv_option_equalizer, 1);
    sViewsWithIds.put(R.id.img_permission, 2);
    sViewsWithIds.put(R.id.view_behind_next, 3);
    sViewsWithIds.put(R.id.ic_next, 4);
    sViewsWithIds.put(R.id.layout_showcase_1, 5);
    sViewsWithIds.put(R.id.recycler_view_equalizer, 6);
    sViewsWithIds.put(R.id.ln_Croller, 7);
    sViewsWithIds.put(R.id.visualizer_bass, 8);
    sViewsWithIds.put(R.id.visualizer_visualizer, 9);
    sViewsWithIds.put(R.id.layout_croller, 10);
    sViewsWithIds.put(R.id.oval_bass, 11);
    sViewsWithIds.put(R.id.croller_bass, 12);
    sViewsWithIds.put(R.id.oval_virtualizer, 13);
    sViewsWithIds.put(R.id.croller_virtualizer, 14);
    sViewsWithIds.put(R.id.layout_sub_bass, 15);
    sViewsWithIds.put(R.id.ic_tick_sub_bass, 16);
    sViewsWithIds.put(R.id.layout_showcase_2, 17);
  }

  public EqualizerScreenBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
  }
  private EqualizerScreenBinding(View root, Object[] bindings) {
    // Slot numbers here must match sViewsWithIds. For example, croller_bass is put at 12, so
    // bindings[12] becomes crollerBass, and slot 0, the root, becomes rootView. A wrong slot binds
    // the wrong view or fails on the cast.
    super(root
        , (com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton) bindings[12]
        , (com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton) bindings[14]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ScrollView) bindings[0]
        , (com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain) bindings[8]
        , (com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain) bindings[9]
        );
    this.rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The all-ones field initializer below has already run, because field initializers run
        // right after super returns. Setting the flag to 1 here makes hasPendingBindings report
        // true until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
