// Stand-in for Hilt's ActivityComponentManager. Hilt's code generator does not run here, so the
// component is a plain one that injects nothing (the main screen has no injected members).
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import app.ui.MainActivityInjector;

public class ActivityComponentManager {
    private final MainActivityInjector component = () -> {
    };

    public ActivityComponentManager(Activity activity) {
    }

    public Object generatedComponent() {
        return component;
    }
}
