/*
 * Abstract binding with no view fields of its own; it only forwards the root view upward.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding
        extends AppDataBinding {
    public BaseBinding(View root) {
        super(null, root, 0);

    }
}
