/*
 * Binds a title layout: mapBindings fills an eight-slot array and three of those views are passed
 * to FrameItemBinding. The constructor then clears tags, registers itself on the root and requests
 * a rebind, which only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class GradientTitleBinding extends FrameItemBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots start at 2 here and slot 0 is the root. Slot 1 has no id entry, so mapBindings can
    // fill it only from a view tagged for that slot, not by id.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_gradient, 3);
    sViewsWithIds.put(R.id.tv_sub, 4);
    sViewsWithIds.put(R.id.tv_sub2, 5);
    sViewsWithIds.put(R.id.tv_next, 6);
    sViewsWithIds.put(R.id.relay_ads, 7);
  }

  public GradientTitleBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }
  private GradientTitleBinding(View root, Object[] bindings) {
    super(root
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        );
    this.frAds.setTag(null);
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
