/*
 * Base activity that lazily creates a single Hilt ActivityComponentManager and returns its
 * generated component. Its constructor registers an InjectCallback as a context listener, and that
 * callback later uses this component to inject the activity once.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseInjectActivity<VB extends ViewDataBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public boolean injected = false;
    public volatile ActivityComponentManager componentManager;

    public BaseInjectActivity() {
        addContextListener(new InjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock makes racing first callers create only one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
