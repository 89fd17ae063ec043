/*
 * Binds the settings layout: one mapBindings pass finds the id-mapped views plus the root, and
 * fourteen of them go to MainSettingsBaseBinding. Construction then clears the root tag, stores
 * this binding on the root and requests a rebind. executeBindings sets no view values and only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class MainSettingsBinding extends MainSettingsBaseBinding {

  /**
   * Ids map to slots 1 through 27 with no gaps or repeats, and slot 0 holds the root, which is why
   * the array size passed below is 28.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_action, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.layout_language, 4);
    sViewsWithIds.put(R.id.imageView3, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.layout1, 7);
    sViewsWithIds.put(R.id.tv_setting_language, 8);
    sViewsWithIds.put(R.id.layout_music, 9);
    sViewsWithIds.put(R.id.imgMedia, 10);
    sViewsWithIds.put(R.id.linearLayout, 11);
    sViewsWithIds.put(R.id.layout_app, 12);
    sViewsWithIds.put(R.id.icon_app_choose, 13);
    sViewsWithIds.put(R.id.layout_vibration, 14);
    sViewsWithIds.put(R.id.imageView2, 15);
    sViewsWithIds.put(R.id.switch_vibration, 16);
    sViewsWithIds.put(R.id.layout_music_spec, 17);
    sViewsWithIds.put(R.id.imageView4, 18);
    sViewsWithIds.put(R.id.switch_spectrum, 19);
    sViewsWithIds.put(R.id.layout_feedback, 20);
    sViewsWithIds.put(R.id.imageView5, 21);
    sViewsWithIds.put(R.id.layout_rate_us, 22);
    sViewsWithIds.put(R.id.imageView6, 23);
    sViewsWithIds.put(R.id.layout_privacy, 24);
    sViewsWithIds.put(R.id.imageView7, 25);
    sViewsWithIds.put(R.id.layout_subcription, 26);
    sViewsWithIds.put(R.id.imageView8, 27);
  }

  public MainSettingsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 28, null, sViewsWithIds));
  }
  private MainSettingsBinding(View root, Object[] bindings) {
    // Each argument reads the slot its id was given above. For example, icon_app_choose is at 13,
    // so bindings[13] becomes iconAppChoose, layout_feedback at 20 becomes layoutFeedback, and
    // slot 0, the root, becomes rootView. Changing a slot number in the map without changing it
    // here binds the wrong view or throws on the cast.
    super(root
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the root's plain tag now that views are mapped, while the next line uses the root's
    // keyed tag to point back at this binding.
    this.rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
