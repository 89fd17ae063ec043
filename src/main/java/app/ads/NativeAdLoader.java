/*
 * Receives each loaded native ad and hands it to the request callback. It then attaches a
 * NativePaidEventListener built with the context, the ad unit id, the ad and the value 1, which
 * receives the ad's revenue events.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import adcallbacks.NativeAdRequest;

import adevents.AdEventListener;
import revenue.NativePaidEventListener;

/**
 * Listener for loaded native ads
 *  */
public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final AdEventListener listener;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoader(NativeAdRequest.Callback nativeLoadCallback, Context context, String adUnitId) {
        this.listener = nativeLoadCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd ad) {
        // The callback gets the ad before the revenue listener is attached, and the listener field
        // must not be null here.
        listener.onNativeAdLoaded(ad);
        ad.setOnPaidEventListener(new NativePaidEventListener(context, adUnitId, ad, 1));
    }
}
