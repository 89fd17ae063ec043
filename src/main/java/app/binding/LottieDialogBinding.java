/*
 * Binds a dialog layout with a cancel icon, a Lottie view and two text views in a five-slot array,
 * passing three of them to the parent. The parent's text argument is slot 4, mapped from btn_save.
 * Slot 3, from tv, is kept only as a checked local. As a result, the parent's titleText field
 * refers to the btn_save view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevel.volbooster.volumechange.R;

public final class LottieDialogBinding extends AbstractLottieBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.img_cancel, 1);
		sViewsWithIds.put(R.id.lottieView, 2);
		sViewsWithIds.put(R.id.tv, 3);
		sViewsWithIds.put(R.id.btn_save, 4);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public LottieDialogBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
	}

	private LottieDialogBinding(View root, Object[] bindings) {
		super(root, (TextView)bindings[4], (AppCompatImageView)bindings[1], (LottieAnimationView)bindings[2]);
		// views without a field are still type-checked
		TextView contentText = (TextView) bindings[3];
		((RelativeLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings; until it runs, hasPendingBindings returns true
		// because the flag is 1.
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
