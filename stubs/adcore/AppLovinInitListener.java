// Stand-in for the ad module's AppLovin init listener (wraps the module's init callback).
package adcore;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public AppLovinInitListener(Object callback, int kind) {
    }

    @Override
    public void onSdkInitialized() {
    }
}
