package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Parent of the app's binding bases. It holds the members the data-binding runtime keeps abstract,
 * with the bodies its code generator writes for layouts that declare no variables and observe no
 * fields.
 */
public abstract class AppDataBinding extends ViewDataBinding {
    protected AppDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        // The dirty flags live in each concrete binding; a rebind there only clears them.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
