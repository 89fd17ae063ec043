/*
 * Binds a layout with a frame, a linear container, a toolbar, two icons, a list and an ad
 * container, using an eight-slot array. Slots 0 and 1 are not in the id map, so mapBindings fills
 * them from binding tags on the root and on the frame. The constructor clears both tags once the
 * binding holds the views. It then flags one pending rebind, which executeBindings clears without
 * setting any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.R;

public final class LanguageBinding extends AbstractLanguageBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.linear_language, 2);
		sViewsWithIds.put(R.id.toolbar_language, 3);
		sViewsWithIds.put(R.id.ic_back, 4);
		sViewsWithIds.put(R.id.iv_done, 5);
		sViewsWithIds.put(R.id.rcl_language, 6);
		sViewsWithIds.put(R.id.relay_ads, 7);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public LanguageBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
	}

	private LanguageBinding(View root, Object[] bindings) {
		// icBack is ic_back in slot 4, rightIcon is iv_done in slot 5, and the list is
		// rcl_language in slot 6.
		super(root, (FrameLayout)bindings[1], (ImageView)bindings[4], (ImageView)bindings[5], (RecyclerView)bindings[6]);
		// views without a field are still type-checked
		LinearLayout languageLayout = (LinearLayout) bindings[2];
		RelativeLayout adsLayout = (RelativeLayout) bindings[7];
		RelativeLayout toolbarLayout = (RelativeLayout) bindings[3];
		// Clears the binding tag that let mapBindings place this frame in slot 1; the root's tag,
		// from slot 0, is cleared on the next line.
		this.frAds.setTag(null);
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
