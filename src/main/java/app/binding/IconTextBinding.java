/*
 * Abstract binding that keeps an ImageView and a TextView from its subclass as final fields, and
 * forwards the root view to its superclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding
        extends AppDataBinding {
    public final ImageView icon;
    public final TextView text;

    public IconTextBinding(View root,
                           android.widget.ImageView icon,
                           android.widget.TextView text) {
        super(null, root, 0);
        this.icon = icon;
        this.text = text;

    }
}
