/*
 * Relays MAX native ad events to an AdCallback. A loaded native view and a load error are passed
 * straight on. A click is logged with the shared manager's context before the callback hears of
 * it, and in the app-open flow it also sets AppOpenMax's click flag.
 */
package app.ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bbl.module_ads.applovin.AppOpenMax;

import adflow.NativeAdCallback;

import callbacks.AdCallback;

import tracking.AdTracker;

public final class NativeAdCallbackListener extends MaxNativeAdListener {
    public final AdManager manager;
    public final AdCallback callback;


    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        Log.e("AppLovin", "onNativeAdClicked: ");
        AdTracker.logAdClick(manager.context, ad.getAdUnitId());
        // The callback is used here without a null check, so it must be non-null.
        callback.onAdClicked();
        if (manager.fromAppOpen) {
            AppOpenMax.getInstance().adClicked = true;
        }
    }

    /**
     * The NativeAdCallback is held as its AdCallback supertype.
     */
    public NativeAdCallbackListener(final AdManager manager, final NativeAdCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoadFailed(final String str, final MaxError maxError) {
        Log.e("AppLovin", "onAdFailedToLoad: " + maxError.getMessage());
        callback.onAdFailedToLoad(maxError);
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView view, final MaxAd ad) {
        Log.d("AppLovin", "onNativeAdLoaded ");
        callback.onNativeAdLoaded(view);
    }
}
