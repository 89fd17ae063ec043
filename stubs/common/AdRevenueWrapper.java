// Stand-in for the ad module's AppLovin init listener (wraps the module's init callback).
package common;

import com.applovin.sdk.AppLovinSdk;

public final class AdRevenueWrapper implements AppLovinSdk.SdkInitializationListener {
    public AdRevenueWrapper(Object callback, int kind) {
    }

    @Override
    public void onSdkInitialized() {
    }
}
