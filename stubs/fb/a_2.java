// Stand-in for Firebase Remote Config under its minified name (the type AdFlags and the native
// loaders declare); a(key) is getBoolean(key).
package fb;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class a_2 extends FirebaseRemoteConfig {
    public boolean a(String key) {
        return getBoolean(key);
    }
}
