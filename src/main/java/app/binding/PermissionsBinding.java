/*
 * Binds a permissions layout with three permission rows, each with a switch image, plus a header
 * text and an ok button, all mapped to slots 1 to 8. The base takes only the root view, so no
 * mapped view becomes a field here. The constructor tags the view with this binding, marks it
 * dirty and requests a rebind. executeBindings only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class PermissionsBinding extends BaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_permissions, 1);
        viewIds.put(R.id.ln_per_recording, 2);
        viewIds.put(R.id.img_sw_recording, 3);
        viewIds.put(R.id.ln_notification, 4);
        viewIds.put(R.id.img_sw_notification, 5);
        viewIds.put(R.id.ln_per_storage, 6);
        viewIds.put(R.id.img_sw_storage, 7);
        viewIds.put(R.id.btn_ok, 8);
    }

    public PermissionsBinding(View view) {
        // Nine slots: the root at index 0 plus eight ids at 1 to 8.
        this(view, mapBindings(null, view, 9, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private PermissionsBinding(View view, Object[] bindings) {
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
