// Stand-in for the maker's ad module's config holder: keeps the config the app registers at start.
package adcore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.config.ClientConfig;

public class AdConfigManager {
    private static AdConfigManager instance;

    public ClientConfig clientConfig;

    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    // Adjust's session callbacks per activity; nothing is tracked here.
    public static class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
