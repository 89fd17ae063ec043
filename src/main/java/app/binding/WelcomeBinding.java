/*
 * Binds a layout with a frame, a welcome text, a wave image, a text image, a policy text, a start
 * text and an ad container, in an eight-slot array. The parent gets slot 1, the frame, which has
 * no id entry and is found by its binding tag. It also gets slots 5 and 6 as its first and second
 * texts. Slots 2, 3, 4 and 7 are only cast.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class WelcomeBinding extends AbstractTextFrameBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.welcome, 2);
		sViewsWithIds.put(R.id.wave, 3);
		sViewsWithIds.put(R.id.textView, 4);
		sViewsWithIds.put(R.id.policy, 5);
		sViewsWithIds.put(R.id.tv_start, 6);
		sViewsWithIds.put(R.id.relay_ads, 7);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public WelcomeBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
	}

	private WelcomeBinding(View root, Object[] bindings) {
		super(root, (FrameLayout)bindings[1], (TextView)bindings[5], (TextView)bindings[6]);
		// views without a field are still type-checked
		RelativeLayout adsLayout = (RelativeLayout) bindings[7];
		ImageView textImage = (ImageView) bindings[4];
		AppCompatImageView waveImage = (AppCompatImageView) bindings[3];
		TextView welcomeText = (TextView) bindings[2];
		// Clears the tag that let mapBindings locate the frame for slot 1.
		this.frameLayout.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 0x1L;
		}
		// Starts the one-off rebind that hasPendingBindings reports until executeBindings clears
		// the flag.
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
