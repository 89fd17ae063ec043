/*
 * Binds a settings layout by mapping eleven ids into a twelve-slot array, with the root at slot 0,
 * then passing eight of those views to SettingBinding. Like the other bindings here, it registers
 * itself on the root, sets its dirty flag to 1 and requests a rebind, and executeBindings only
 * clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class SettingsBinding extends SettingBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctr_toolbar, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_general, 3);
    sViewsWithIds.put(R.id.ln_equalizer, 4);
    sViewsWithIds.put(R.id.sw_vibration, 5);
    sViewsWithIds.put(R.id.ln_equalizer_5_band, 6);
    sViewsWithIds.put(R.id.sw_equalizer_5, 7);
    sViewsWithIds.put(R.id.ln_rate, 8);
    sViewsWithIds.put(R.id.ln_edge, 9);
    sViewsWithIds.put(R.id.ln_language, 10);
    sViewsWithIds.put(R.id.tv_title_language, 11);
  }

  public SettingsBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
  }
  private SettingsBinding(View root, Object[] bindings) {
    // The arguments follow SettingBinding's parameter order, not slot order: slot 9 (ln_edge)
    // comes before slot 6 (ln_equalizer_5_band), and the two switch images come from slots 7 and
    // 5. A slot moved in the map must be moved here too.
    super(root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
