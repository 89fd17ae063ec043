/*
 * Abstract binding that keeps an icon ImageView, a ShapeableImageView and a name TextView as final
 * fields. The constructor takes them as icon, shape image, name, which differs from the field
 * order, so subclasses must pass their arguments in that parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShapedIconBinding
        extends AppDataBinding {
    public final ImageView icIcon;
    public final TextView name;
    public final com.google.android.material.imageview.ShapeableImageView shapeIcon;

    public ShapedIconBinding(View root,
                             android.widget.ImageView icIcon,
                             com.google.android.material.imageview.ShapeableImageView shapeIcon,
                             android.widget.TextView name) {
        super(null, root, 0);
        this.icIcon = icIcon;
        this.shapeIcon = shapeIcon;
        this.name = name;

    }
}
