/*
 * Passes native ad events on to the NativeAdRequest callback. Load failures and impressions are
 * logged and forwarded. A click also sets the app-open manager's adClicked flag when the
 * InterstitialManager records ads shown from a splash click, and is then tracked against the
 * stored ad unit id.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bbl.module_ads.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import adcallbacks.NativeAdRequest;

import adevents.AdEventListener;
import adevents.AdTracker;

public final class NativeAdListener extends AdListener {
    public final InterstitialManager manager;
    public final AdEventListener listener;
    public final Context context;
    public final String adUnitId;

    public NativeAdListener(InterstitialManager manager, NativeAdRequest.Callback nativeLoadCallback, Context context, String adUnitId) {
        this.manager = manager;
        this.listener = nativeLoadCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.e("AdsKit", "NativeAd onAdFailedToLoad: " + adError.getMessage());
        // This path calls the listener without a null check, so a listener must be supplied.
        listener.onAdFailedToLoad(adError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("AdsKit", "native onAdImpression");
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The flag is read from the InterstitialManager given to the constructor.
        if (manager.shownFromSplashClick) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (listener != null) {
            listener.onAdClicked();
            Log.d("AdsKit", "onAdClicked");
        }
        // Tracking happens whether or not a listener is set.
        AdTracker.trackClick(context, adUnitId);
    }
}
