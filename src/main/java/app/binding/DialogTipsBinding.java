/*
 * Binds the tips dialog layout to an AbstractTextPairBinding. mapBindings fills a six-slot array:
 * the root ConstraintLayout goes in slot 0 and the five listed ids go in slots 1 to 5. The cancel
 * and OK text views are handed up to the base class. No data is bound. The dirty flag is set at
 * construction and cleared by executeBindings, which changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.R;

public final class DialogTipsBinding extends AbstractTextPairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.tv_contain, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public DialogTipsBinding(View view) {
        // Six slots are needed: the root at index 0, plus ids 1 to 5 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base class
    private DialogTipsBinding(View view, Object[] objArr) {
        // Slot 4 is tv_cancel and slot 5 is tv_ok, passed in that order.
        super(view, (TextView) objArr[4], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
