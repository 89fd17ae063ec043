/*
 * Binds a language list item and passes the container, the language image and the title view to
 * its base in slot order 1, 2, 3. The public constructor maps the views by id. The private
 * constructor casts and forwards them, tags the root with this binding, sets the dirty flag to 1
 * and asks for a rebind. executeBindings binds no values and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdevel.volbooster.volumechange.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class LanguageItemBinding extends LanguageItemBaseBinding {
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.img_language, 2);
        viewIds.put(R.id.tv_title_language, 3);
    }

    public LanguageItemBinding(View view) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    // Views mapped from the layout, index 0 being the root.
    private LanguageItemBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[1], (CircleImageView) bindings[2],
                (TextView) bindings[3]);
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
