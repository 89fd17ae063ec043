/*
 * Binds a layout with a rotary knob, a volume icon, a volume list, a horizontal seek bar and two
 * visualizer views, passing those six to the parent from a nine-slot array. The parent order is
 * slots 4, 6, 8, 7, 2 and 5, which does not follow the id map. Because both visualizers share one
 * type, swapping slots 2 and 5 would still compile. The inner container and the oval image are
 * only type-checked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton;
import com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar.SeekbarHorizontal;
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain;

public final class VisualizerBinding extends BaseVisualizerBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.layout_visualizer, 1);
		sViewsWithIds.put(R.id.visualizer_1, 2);
		sViewsWithIds.put(R.id.oval, 3);
		sViewsWithIds.put(R.id.croller_main, 4);
		sViewsWithIds.put(R.id.visualizer_2, 5);
		sViewsWithIds.put(R.id.ic_volume_state, 6);
		sViewsWithIds.put(R.id.seek_bar_volume, 7);
		sViewsWithIds.put(R.id.recycle_volume, 8);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public VisualizerBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
	}

	private VisualizerBinding(View root, Object[] bindings) {
		super(root, (RotaryButton)bindings[4], (ImageView)bindings[6], (RecyclerView)bindings[8], (SeekbarHorizontal)bindings[7], (VisualizerMain)bindings[2], (VisualizerMain)bindings[5]);
		// views without a field are still type-checked
		ConstraintLayout visualizerLayout = (ConstraintLayout) bindings[1];
		ImageView ovalImage = (ImageView) bindings[3];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding return this binding from the root view.
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 0x1L;
		}
		// With the flag at 1, hasPendingBindings stays true until the requested executeBindings
		// clears it.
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
