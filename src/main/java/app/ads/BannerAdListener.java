/*
 * Reacts to banner AdView events by switching the shimmer placeholder and the banner container
 * between shown and hidden, and passes each event on to an optional BannerLoadCallback. On load it
 * also attaches a revenue listener to the view. On a click it flags the app-open manager when the
 * shared InterstitialManager records ads shown from a splash click, then tracks the click against
 * the ad unit id fixed in the constructor.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bbl.module_ads.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adcallbacks.BannerLoadCallback;
import adevents.AdEventListener;
import adevents.AdTracker;

public final class BannerAdListener extends AdListener {
    public final InterstitialManager manager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final AdEventListener listener;
    public final AdView adView;
    public final String adUnitId;

    public BannerAdListener(InterstitialManager manager, ShimmerFrameLayout shimmerFrameLayout, FrameLayout container,
                            BannerLoadCallback bannerLoadCallback, AdView adView) {
        this.manager = manager;
        this.shimmerLayout = shimmerFrameLayout;
        this.container = container;
        this.listener = bannerLoadCallback;
        this.adView = adView;
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // On failure both the shimmer and the container become GONE, so the banner slot takes no
        // space in the layout.
        shimmerLayout.stopShimmer();
        container.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAdFailedToLoad(adError);
        }
    }

    @Override
    public final void onAdLoaded() {
        // Logs which mediation adapter served the banner, read from the view's response info.
        Log.d("AdsKit", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // The container becomes VISIBLE only after a successful load, taking the place of the
        // hidden shimmer.
        container.setVisibility(View.VISIBLE);
        if (adView != null) {
            adView.setOnPaidEventListener(new revenue.AdPaidEventListener(7, this, adView));
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // adClicked on the app-open manager is set only while the InterstitialManager's
        // shownFromSplashClick flag is true.
        if (manager.shownFromSplashClick) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (listener != null) {
            listener.onAdClicked();
            Log.d("AdsKit", "onAdClicked");
        }
        // The click is tracked even when no listener is set, using the manager's context and this
        // listener's ad unit id.
        AdTracker.trackClick(manager.context, adUnitId);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
