/*
 * Binds a layout holding a custom vertical seek bar in slot 1 and a text view in slot 2, and
 * forwards both to the base class in that order. After mapping, the root's tag is cleared, the
 * view carries this binding under the dataBinding id, the dirty flag is set to 1 and a rebind is
 * requested. executeBindings has no values to bind and just zeroes the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;
import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustom;

@SuppressWarnings("all")
public final class VerticalEqualizerBinding extends VerticalSeekbarBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.sb_equalizer_vertical, 1);
        viewIds.put(R.id.tv_equalizer_vertical, 2);
    }

    public VerticalEqualizerBinding(View view) {
        // Three slots: the root, the seek bar and the text view.
        this(view, mapBindings(null, view, 3, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private VerticalEqualizerBinding(View view, Object[] bindings) {
        super(view, (VerticalSeekbarCustom) bindings[1], (TextView) bindings[2]);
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
