/*
 * Keeps the standard onboarding native ad cached in AdState.onboardingAd. Each instance is the
 * load callback: success stores the holder and notifies AdState.adLoadListener, and failure only
 * notifies. After consumption the slot is cleared and, if the "on_native_onboarding" flag and
 * e_2.F on the activity allow it, a new ad is requested with a fresh loader, which continues the
 * cycle.
 */
package ads;

import android.app.Activity;

import com.galdevel.volbooster.volumechange.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import admanager.AdManager;
import ads.pool.NativeAdHolder;
import callbacks.FullScreenAdCallback;

public final class NativeOnboardingAdLoader extends FullScreenAdCallback {
    public final Activity activity;

    public NativeOnboardingAdLoader(Activity activity) {
        this.activity = activity;
    }

    // Drops the cached ad and requests a fresh one.
    @Override
    public final void onAdConsumed() {
        boolean enabled;
        AdState.onboardingAd = null;
        Activity activity = this.activity;
        // Throws a NullPointerException on a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (AdState.onboardingAd == null) {
            boolean remoteEnabled = AdFlags.useRemoteConfig;
            // An unassigned remoteConfig raises an exception that is caught here, so the flag
            // reads false.
            try {
                if (!AdFlags.useRemoteConfig) {
                    enabled = true;
                } else {
                    FirebaseRemoteConfig remoteConfig = AdFlags.remoteConfig;
                    if (remoteConfig != null) {
                        enabled = remoteConfig.getBoolean("on_native_onboarding");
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
                // The layout is the same one the high-tier onboarding loader uses; only the ad
                // unit and target slot differ.
                AdManager.getInstance().loadNativeAd(activity, "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID", R.layout.layout_native_onboarding, new NativeOnboardingAdLoader(activity));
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
        // Set before notifying, so onAdLoaded finds the new holder.
        AdState.onboardingAd = nativeAdHolder;
        AdLoadListener adLoadListener = AdState.adLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
    }
}
