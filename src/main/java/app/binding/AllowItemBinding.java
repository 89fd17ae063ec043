/*
 * Binds an item layout with four views mapped by id, and keeps the tv_allow view as the inherited
 * allow field. The public constructor maps the views into an array. The private constructor casts
 * them, tags the root with this binding, marks a bind as pending and requests a rebind.
 * executeBindings binds no values and only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class AllowItemBinding extends AllowBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.sub, 3);
        viewIds.put(R.id.tv_allow, 4);
    }

    public AllowItemBinding(View view) {
        // Size 5 holds the root at index 0 plus the ids mapped to 1 through 4.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private AllowItemBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
