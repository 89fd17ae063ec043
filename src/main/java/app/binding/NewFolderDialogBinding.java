/*
 * Binds a dialog layout with a title, a text input layout wrapping a name field, a rename
 * container, an error view and two buttons, in an eight-slot array. Only the view in slot 5,
 * mapped from view_error, is kept, as the parent's contentView. The other six mapped views are
 * cast and then dropped, so callers that need them must look them up on the root view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;
import com.google.android.material.textfield.TextInputLayout;

public final class NewFolderDialogBinding extends AbstractViewBinding  {
	// view id -> index in the bindings array
	public static final SparseIntArray sViewsWithIds
		= new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.new_folder_title, 1);
		sViewsWithIds.put(R.id.til_name, 2);
		sViewsWithIds.put(R.id.ln_rename, 3);
		sViewsWithIds.put(R.id.edt_name_file, 4);
		sViewsWithIds.put(R.id.view_error, 5);
		sViewsWithIds.put(R.id.btn_cancel, 6);
		sViewsWithIds.put(R.id.btn_ok, 7);
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;

	public NewFolderDialogBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
	}

	private NewFolderDialogBinding(View root, Object[] bindings) {
		// Slot 5 is cast to plain View, so any view type under view_error passes this step.
		super(root, (View)bindings[5]);
		// views without a field are still type-checked
		Button cancelButton = (Button) bindings[6];
		Button okButton = (Button) bindings[7];
		EditText nameEdit = (EditText) bindings[4];
		RelativeLayout renameLayout = (RelativeLayout) bindings[3];
		TextView titleText = (TextView) bindings[1];
		TextInputLayout nameInputLayout = (TextInputLayout) bindings[2];
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Set under the lock so that hasPendingBindings, which reads the flag under the same lock,
		// sees the pending rebind.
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
