/*
 * Process-wide static slots shared by the ad classes. They hold six native ad holders, one per
 * screen and tier, three interstitial holders filled by the callback setters, and the listener
 * told when a native load ends. Each slot starts null and is overwritten by the next successful
 * load.
 */
package ads;

import android.annotation.SuppressLint;

import ads.pool.InterstitialAdHolder;
import ads.pool.NativeAdHolder;

public final class AdState {
    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder languageAd;

    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder languageAdHigh;

    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder onboardingAd;

    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder onboardingAdHigh;

    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder welcomeAd;

    @SuppressLint({"StaticFieldLeak"})
    public static NativeAdHolder welcomeAdHigh;
    public static InterstitialAdHolder firstCallback;
    public static InterstitialAdHolder secondCallback;
    public static InterstitialAdHolder thirdCallback;
    /**
     * While this is null, native load results are stored but not reported.
     */
    public static AdLoadListener adLoadListener;
}
