/*
 * Binds a notification permission layout whose ids map to slots 1 to 4. Only the switch image and
 * the notification row reach the base class, and the order flips: slot 3 goes first and slot 2
 * second, matching the base constructor. The view is then tagged with this binding, the dirty flag
 * is set and a rebind is requested. executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class NotificationPermissionBinding extends NotificationBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_permissions, 1);
        viewIds.put(R.id.ln_notification, 2);
        viewIds.put(R.id.img_sw_notification, 3);
        viewIds.put(R.id.btn_ok, 4);
    }

    public NotificationPermissionBinding(View view) {
        // Five slots: the root, then tv_permissions, ln_notification, img_sw_notification and
        // btn_ok.
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private NotificationPermissionBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[3], (LinearLayout) bindings[2]);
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
