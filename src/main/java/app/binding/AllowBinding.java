/*
 * Abstract binding that keeps one TextView supplied by its subclass as a final field and passes
 * the root view to its superclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AllowBinding
        extends AppDataBinding {
    public final TextView allow;
    public AllowBinding(View root,
                        android.widget.TextView allow) {
        super(null, root, 0);
        this.allow = allow;

    }
}
