/*
 * Keeps the high-tier welcome native ad cached in AdState.welcomeAdHigh. Each instance serves as
 * the load callback: on success it stores the holder, then calls
 * AdState.adLoadListener.onAdLoaded, and on failure it calls onAdFailed. Consuming the ad clears
 * the slot and, when the "on_native_welcome_high" flag and e_2.F on the activity both allow it,
 * requests a replacement through AdManager with a new loader.
 */
package ads;

import android.app.Activity;

import com.galdevel.volbooster.volumechange.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import admanager.AdManager;
import ads.pool.NativeAdHolder;
import callbacks.FullScreenAdCallback;

public final class NativeHighWelcomeAdLoader extends FullScreenAdCallback {
    public final Activity activity;

    public NativeHighWelcomeAdLoader(Activity activity) {
        this.activity = activity;
    }

    // Drops the cached ad and requests a fresh one.
    @Override
    public final void onAdConsumed() {
        boolean enabled;
        AdState.welcomeAdHigh = null;
        Activity activity = this.activity;
        // Throws a NullPointerException if the loader holds a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The slot was cleared just above, so on this thread the request path runs.
        if (AdState.welcomeAdHigh == null) {
            boolean remoteEnabled = AdFlags.useRemoteConfig;
            // If remoteConfig is unassigned, the thrown exception is caught and the flag becomes
            // false.
            try {
                if (!AdFlags.useRemoteConfig) {
                    enabled = true;
                } else {
                    FirebaseRemoteConfig remoteConfig = AdFlags.remoteConfig;
                    if (remoteConfig != null) {
                        enabled = remoteConfig.getBoolean("on_native_welcome_high");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                enabled = false;
            }
            if (enabled && com.vungle.warren.utility.e_2.F(activity)) {
                // Passing a fresh loader keeps the reload cycle going after the next consumption.
                AdManager.getInstance().loadNativeAd(activity, "YOUR_NATIVE_WELCOME_HIGH_AD_UNIT_ID", R.layout.layout_native_welcome, new NativeHighWelcomeAdLoader(activity));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad() {
        AdLoadListener adLoadListener = AdState.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdFailed();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder nativeAdHolder) {
        // The holder is set before the listener is told, so the listener can use it.
        AdState.welcomeAdHigh = nativeAdHolder;
        AdLoadListener adLoadListener = AdState.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
    }
}
