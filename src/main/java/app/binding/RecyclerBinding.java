/*
 * Binds a linear layout containing one RecyclerView, which becomes the parent's contentView, typed
 * as plain View. The array has two slots: slot 0 is the root, found by its binding tag, and slot 1
 * is the list, found by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.R;

public final class RecyclerBinding extends AbstractViewBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.recyclerView, 1);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public RecyclerBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
	}

	private RecyclerBinding(View root, Object[] bindings) {
		super(root, (RecyclerView)bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 0x1L;
		}
		// No expressions are bound, so the scheduled executeBindings only resets the flag to zero.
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
