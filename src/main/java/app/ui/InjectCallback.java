/*
 * Context listener that injects its host activity the first time inject runs, by casting the
 * host's generated component to MainActivityInjector and calling injectMainActivity.
 */
package app.ui;

import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import listener.ContextListener;

public final class InjectCallback implements ContextListener {
    public final BaseInjectActivity activityRef;

    public InjectCallback(BaseInjectActivity activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void inject() {
        BaseInjectActivity activityRef = this.activityRef;
        if (!activityRef.injected) {
            // The flag is set before injecting, so later callbacks skip the body even if this
            // injection throws.
            activityRef.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activityRef.generatedComponent();
            // The cast verifies that the host really is the main activity.
            MainActivity activity = (MainActivity) activityRef;
            injector.injectMainActivity();
        }
    }
}
