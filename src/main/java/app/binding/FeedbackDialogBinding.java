/*
 * Binds a dialog layout with two image views, several text views, a rating bar and an edit text,
 * mapping nine slots and passing seven views to the parent. The parent's argument order differs
 * from slot order: the edit text in slot 7 comes first, then slots 1, 2, 3, 6, 4 and 8. Any new id
 * must therefore be placed correctly in both the map and this call. The dirty flag keeps
 * hasPendingBindings true until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class FeedbackDialogBinding extends BaseFeedbackBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ic_close, 1);
		sViewsWithIds.put(R.id.icon_status, 2);
		sViewsWithIds.put(R.id.main_title, 3);
		sViewsWithIds.put(R.id.sub_title, 4);
		sViewsWithIds.put(R.id.tv_best_we_have, 5);
		sViewsWithIds.put(R.id.rating_bar, 6);
		sViewsWithIds.put(R.id.edt_feedback, 7);
		sViewsWithIds.put(R.id.tv_rate, 8);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public FeedbackDialogBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
	}

	private FeedbackDialogBinding(View root, Object[] bindings) {
		super(root, (EditText)bindings[7], (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3], (ScaleRatingBar)bindings[6], (TextView)bindings[4], (TextView)bindings[8]);
		// views without a field are still type-checked
		RelativeLayout bestWeHaveLayout = (RelativeLayout) bindings[5];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Tagging the root with this binding lets DataBindingUtil.getBinding return it later from
		// the root view.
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
