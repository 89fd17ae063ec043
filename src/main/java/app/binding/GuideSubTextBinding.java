/*
 * Binds a layout with a guide image and a sub-text view, and hands only the TextView to its base
 * class. Construction maps both ids, clears the root's tag, stores this binding as the view's
 * dataBinding tag, sets the dirty flag and requests a rebind. executeBindings binds nothing and
 * only resets the flag, after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class GuideSubTextBinding extends RemovableImageBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.img_guide, 1);
        viewIds.put(R.id.tv_sub_text, 2);
    }

    public GuideSubTextBinding(View view) {
        // Three slots: the root, img_guide and tv_sub_text.
        this(view, mapBindings(null, view, 3, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private GuideSubTextBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[2]);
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
