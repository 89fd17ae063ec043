/*
 * Binds a layout with a background image and an icon image, and passes them to the two-image base
 * in that order. Construction maps the views by id, tags the root with this binding, sets the
 * pending flag to 1 and requests a rebind. hasPendingBindings reports true until executeBindings
 * resets the flag to 0, which is all that binding pass does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class BackgroundIconBinding extends DualImageBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.img_background, 1);
        viewIds.put(R.id.imv_icon, 2);
    }

    public BackgroundIconBinding(View view) {
        // Three slots: the root at 0, img_background at 1 and imv_icon at 2.
        this(view, mapBindings(null, view, 3, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private BackgroundIconBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (ImageView) bindings[2]);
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
