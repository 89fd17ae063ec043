/*
 * Binds a splash layout whose six ids map to slots 1 to 6. Only the progress bar from slot 5 and
 * the progress text from slot 4 go to the base class, in that order. Construction clears the
 * root's tag, tags the view with this binding, sets the dirty flag and requests a rebind.
 * executeBindings binds nothing and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

@SuppressWarnings("all")
public final class SplashBinding extends ProgressBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.gl_horizontal_50, 1);
        viewIds.put(R.id.img_splash, 2);
        viewIds.put(R.id.textView, 3);
        viewIds.put(R.id.txt_progress, 4);
        viewIds.put(R.id.adProgressBar, 5);
        viewIds.put(R.id.txtAds, 6);
    }

    public SplashBinding(View view) {
        // Seven slots: the root at index 0 plus the six mapped ids.
        this(view, mapBindings(null, view, 7, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private SplashBinding(View view, Object[] bindings) {
        super(view, (ProgressBar) bindings[5], (TextView) bindings[4]);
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
