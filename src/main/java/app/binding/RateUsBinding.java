/*
 * Binds a layout of fourteen slots: three guidelines, two image views, a card, two text views, a
 * rating bar, a hint text, a feedback field and two text views used as buttons. The parent
 * receives only the root, so none of these views becomes a field. Each cast throws
 * ClassCastException at construction if the layout's view at that slot has a different type. The
 * dirty flag is set to 1 and a rebind is requested, and executeBindings simply clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class RateUsBinding extends BaseBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.guideline1, 1);
		sViewsWithIds.put(R.id.guideline2, 2);
		sViewsWithIds.put(R.id.guideline3, 3);
		sViewsWithIds.put(R.id.imageView, 4);
		sViewsWithIds.put(R.id.imgIcon, 5);
		sViewsWithIds.put(R.id.creenRating, 6);
		sViewsWithIds.put(R.id.tvTitle, 7);
		sViewsWithIds.put(R.id.tvContent, 8);
		sViewsWithIds.put(R.id.rtb, 9);
		sViewsWithIds.put(R.id.textbest, 10);
		sViewsWithIds.put(R.id.editFeedback, 11);
		sViewsWithIds.put(R.id.btnRate, 12);
		sViewsWithIds.put(R.id.btnLater, 13);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public RateUsBinding(View root) {
		// Index 0 is the root, located by its binding tag, and indices 1 through 13 follow the id
		// map. A new id needs a new index and a larger count here.
		this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
	}

	private RateUsBinding(View root, Object[] bindings) {
		super(root);
		// views without a field are still type-checked
		TextView laterButton = (TextView) bindings[13];
		TextView rateButton = (TextView) bindings[12];
		CardView ratingCard = (CardView) bindings[6];
		EditText feedbackEdit = (EditText) bindings[11];
		Guideline guideline1 = (Guideline) bindings[1];
		Guideline guideline2 = (Guideline) bindings[2];
		Guideline guideline3 = (Guideline) bindings[3];
		ImageView imageView = (ImageView) bindings[4];
		ImageView iconImage = (ImageView) bindings[5];
		RatingBar ratingBar = (RatingBar) bindings[9];
		TextView bestText = (TextView) bindings[10];
		TextView contentText = (TextView) bindings[8];
		TextView titleText = (TextView) bindings[7];
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding find this object from the root view.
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
