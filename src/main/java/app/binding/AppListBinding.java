/*
 * Binds a layout holding a title text and a RecyclerView. The public constructor maps the view
 * tree into a three-slot array, and the private one hands slot 2 to the parent. The dirty flag is
 * set to 1, so hasPendingBindings reports true until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.R;

public final class AppListBinding extends AbstractRecyclerBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.rcv_list_app, 2);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public AppListBinding(View root) {
		// Slot 0 is filled from the root's binding tag, not from the id map, which is why three
		// slots are needed to cover the ids mapped to 1 and 2.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}

	private AppListBinding(View root, Object[] bindings) {
		super(root, (RecyclerView)bindings[2]);
		// views without a field are still type-checked
		TextView titleText = (TextView) bindings[1];
		((RelativeLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0x0L;
		}
	}
}
