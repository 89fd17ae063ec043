/*
 * Binds a layout with an icon, a text view and cancel and ok views, and gives its base class only
 * the root view. After the views are mapped, the root's tag is cleared, the view is tagged with
 * this binding, the dirty flag is set and a rebind is requested. executeBindings binds nothing and
 * clears the flag, so hasPendingBindings turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class ContainBinding extends BaseItemBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.tv_contain, 2);
        viewIds.put(R.id.tv_cancel, 3);
        viewIds.put(R.id.tv_ok, 4);
    }

    public ContainBinding(View view) {
        // Five slots: the root at index 0 plus the ids mapped to 1 through 4.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private ContainBinding(View view, Object[] bindings) {
        super(view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
