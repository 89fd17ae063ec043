/*
 * Holds the global switch and remote-config handle that gate every ad placement, plus a table of
 * flag defaults. When useRemoteConfig is false each check returns true without touching
 * remoteConfig. When it is true, a flag is read from remoteConfig, so remoteConfig must be
 * assigned before any check runs.
 */
package ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

import kotlin.collections.MapsKt;

public final class AdFlags {
    public static boolean useRemoteConfig;
    public static FirebaseRemoteConfig remoteConfig;
    public static RemoteConfigListener configListener;
    /**
     * All thirteen flag keys map to TRUE, so every placement defaults to on.
     */
    public static final HashMap<String, Object> defaultValues = MapsKt.hashMapOf(new kotlin.Pair[]{new kotlin.Pair("on_native_language", Boolean.TRUE), new kotlin.Pair("on_native_language_high", Boolean.TRUE), new kotlin.Pair("on_native_onboarding", Boolean.TRUE), new kotlin.Pair("on_native_onboarding_high", Boolean.TRUE), new kotlin.Pair("on_native_welcome", Boolean.TRUE), new kotlin.Pair("on_native_welcome_high", Boolean.TRUE), new kotlin.Pair("on_banner", Boolean.TRUE), new kotlin.Pair("on_inter_splash", Boolean.TRUE), new kotlin.Pair("on_inter_menu", Boolean.TRUE), new kotlin.Pair("on_open_resume", Boolean.TRUE), new kotlin.Pair("on_app_open_splash", Boolean.TRUE), new kotlin.Pair("on_inter_onboarding", Boolean.TRUE), new kotlin.Pair("on_inter_onboarding_high", Boolean.TRUE)});

    /**
     * Returns true when remote config is off and the "on_banner" flag otherwise. If remoteConfig
     * was never assigned, the Kotlin intrinsic throws; that exception, like any other thrown while
     * reading, is caught and the banner counts as disabled.
     */
    public static boolean isBannerAdEnabled() {
        boolean enabled;
        try {
            if (!useRemoteConfig) {
                enabled = true;
            } else {
                FirebaseRemoteConfig remoteConfig2 = remoteConfig;
                if (remoteConfig2 != null) {
                    enabled = remoteConfig2.getBoolean("on_banner");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            }
            return enabled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Callback type held in configListener, with a single no-argument onReady method.
     */
    public interface RemoteConfigListener {
        void onReady();
    }
}
