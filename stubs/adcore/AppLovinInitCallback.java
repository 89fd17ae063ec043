// Stand-in for the maker's ad module's AppLovin init step (nothing to do once the SDK is up here).
package adcore;

import app.config.ClientConfig;

public final class AppLovinInitCallback {
    public AppLovinInitCallback(AdConfigManager manager, ClientConfig config) {
    }
}
