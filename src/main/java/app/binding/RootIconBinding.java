/*
 * Binds an icon item whose ids map root to 1, ic_icon to 2 and tv_name to 3. The base constructor
 * expects icon, shape image, then name, so the arguments go in as slots 2, 1, 3, and the view with
 * id root is cast to ShapeableImageView. Construction then tags the view, sets the flag and
 * requests a rebind. executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdevel.volbooster.volumechange.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("all")
public final class RootIconBinding extends ShapedIconBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.root, 1);
        viewIds.put(R.id.ic_icon, 2);
        viewIds.put(R.id.tv_name, 3);
    }

    public RootIconBinding(View view) {
        // Four slots, with the root at index 0.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private RootIconBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (ShapeableImageView) bindings[1],
                (TextView) bindings[3]);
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
