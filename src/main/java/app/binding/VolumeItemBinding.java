/*
 * Binds a layout of a background image view and an index text view, handing both to the parent in
 * slot order 1 then 2. The three-slot array puts the root at slot 0 by its binding tag, which the
 * constructor then clears. The binding records one pending rebind and requests it; executeBindings
 * clears the flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class VolumeItemBinding extends IconTextBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.bg_background, 1);
		sViewsWithIds.put(R.id.text_index_volume, 2);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public VolumeItemBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
	}

	private VolumeItemBinding(View root, Object[] bindings) {
		super(root, (ImageView)bindings[1], (TextView)bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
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
