// Stand-in for the Facebook SDK initializer: nothing to set up here.
package social;

import android.content.Context;

public final class FacebookInitializer {
    public static String clientToken;

    public static void initialize(Context context) {
    }
}
