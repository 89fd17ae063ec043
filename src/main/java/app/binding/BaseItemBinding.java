/*
 * Abstract binding that holds no view fields of its own and only forwards the root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding
        extends AppDataBinding {
    public BaseItemBinding(View root) {
        super(null, root, 0);

    }
}
