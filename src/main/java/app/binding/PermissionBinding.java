/*
 * Binds a permission layout: mapBindings fills nine slots from eight ids and the root, and the
 * fr_allow frame at slot 4 goes to FrameBaseBinding as frLayout. Construction clears the root's
 * tag, registers this binding on the root and marks it dirty before requesting a rebind.
 * executeBindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class PermissionBinding extends FrameBaseBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_permission, 1);
    sViewsWithIds.put(R.id.ivPermission, 2);
    sViewsWithIds.put(R.id.tv_des, 3);
    sViewsWithIds.put(R.id.fr_allow, 4);
    sViewsWithIds.put(R.id.tr_check, 5);
    sViewsWithIds.put(R.id.swPermission, 6);
    sViewsWithIds.put(R.id.animLoading, 7);
    sViewsWithIds.put(R.id.btn_continue, 8);
  }

  public PermissionBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
  }
  private PermissionBinding(View root, Object[] bindings) {
    // bindings[4] must be a FrameLayout. If fr_allow is another type in the layout, the cast
    // throws while the binding is being built.
    super(root
        , (android.widget.FrameLayout) bindings[4]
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
