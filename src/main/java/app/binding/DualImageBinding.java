/*
 * Abstract binding that stores a background ImageView and an icon ImageView as final fields, in
 * the order the subclass passes them, beside the root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding
        extends AppDataBinding {
    public final ImageView backgroundImage;
    public final ImageView iconImage;
    public DualImageBinding(View root,
                            android.widget.ImageView backgroundImage,
                            android.widget.ImageView iconImage) {
        super(null, root, 0);
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;

    }
}
