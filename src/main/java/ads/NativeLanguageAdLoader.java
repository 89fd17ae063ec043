/*
 * Keeps the standard language native ad cached in AdState.languageAd, logging each load result
 * under a debug tag. Each instance is the load callback: success stores the holder and notifies
 * AdState.adLoadListener, and failure notifies it too. Consuming the ad clears the slot and, if
 * the "on_native_language" flag and e_2.F on the activity allow it, requests a new ad with a fresh
 * loader. This loader shares layout_native_language with the high-tier language loader.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.galdevel.volbooster.volumechange.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import admanager.AdManager;
import ads.pool.NativeAdHolder;
import callbacks.FullScreenAdCallback;

public final class NativeLanguageAdLoader extends FullScreenAdCallback {
    public final Activity activity;

    public NativeLanguageAdLoader(Activity activity) {
        this.activity = activity;
    }

    // Drops the cached ad and requests a fresh one.
    @Override
    public final void onAdConsumed() {
        boolean enabled;
        AdState.languageAd = null;
        Activity activity = this.activity;
        // Throws a NullPointerException when the stored activity is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (AdState.languageAd == null) {
            boolean remoteEnabled = AdFlags.useRemoteConfig;
            // True when remote config is off. Otherwise the remote value is used, with false on an
            // unassigned config or any exception.
            try {
                if (!AdFlags.useRemoteConfig) {
                    enabled = true;
                } else {
                    FirebaseRemoteConfig remoteConfig = AdFlags.remoteConfig;
                    if (remoteConfig != null) {
                        enabled = remoteConfig.getBoolean("on_native_language");
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                enabled = false;
            }
            // Both gates must pass before a request goes out.
            if (enabled && com.vungle.warren.utility.e_2.F(activity)) {
                AdManager.getInstance().loadNativeAd(activity, "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID", R.layout.layout_native_language, new NativeLanguageAdLoader(activity));
            }
        }
    }

    @Override
    public final void onAdFailedToLoad() {
        // Logged before the listener runs, so the log entry appears even when no listener is set.
        Log.d("SamRivera", "load Language Fail");
        AdLoadListener adLoadListener = AdState.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdFailed();
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder nativeAdHolder) {
        // Stored before the log and the notification, so the listener can read it.
        AdState.languageAd = nativeAdHolder;
        Log.d("SamRivera", "load Language done");
        AdLoadListener adLoadListener = AdState.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
    }
}
