/*
 * Reacts to the events of one MAX banner view. On load it swaps the shimmer placeholder for the
 * banner container, and on a load failure it hides both. Clicks and impressions are logged or
 * passed on to an optional callback. A click also sets a flag on AppOpenMax when the shared
 * manager says the flow started from app open. Collapse, expand, hide and display-failure events
 * are ignored.
 */
package app.ads2;

import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.bbl.module_ads.applovin.AppOpenMax;
import com.facebook.shimmer.ShimmerFrameLayout;

import adflow.BannerCallback;

import tracking.AdEventListener;
import tracking.AdTracker;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final AdEventListener callback;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout contentLayout;
    public final AdManager manager;


    /**
     * The BannerCallback is stored as its AdEventListener supertype and may be null, which each
     * use checks.
     */
    public BannerAdListener(final AdManager manager, final ShimmerFrameLayout shimmerLayout, final FrameLayout contentLayout, final BannerCallback bannerCallback) {
        super();
        this.manager = manager;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.callback = bannerCallback;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // The context comes from the shared manager, not from this listener.
        AdTracker.logAdClick(manager.context, ad.getAdUnitId());
        AdEventListener callback = this.callback;
        if (callback != null) {
            callback.onAdClicked();
        }
        // Only in the app-open flow is the click flagged on AppOpenMax.
        if (manager.fromAppOpen) {
            AppOpenMax.getInstance().adClicked = true;
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        final AdEventListener callback = this.callback;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {

    }

    @Override
    public final void onAdHidden(MaxAd ad) {

    }

    @Override
    public final void onAdLoadFailed(String s, final MaxError maxError) {
        Log.e("AppLovin", "onAdLoadFailed: banner " + maxError.getMessage() + "   code:" + maxError.getCode());
        final ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        shimmerLayout.stopShimmer();
        // 8 is View.GONE, so the whole banner area, shimmer included, collapses and takes no
        // space.
        this.contentLayout.setVisibility(8);
        shimmerLayout.setVisibility(8);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("AppLovin", "onAdLoaded: banner");
        final ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        // The shimmer is stopped before it is hidden, so its animation ends along with its
        // visibility.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(8);
        // 0 is View.VISIBLE, so the banner container appears only after a successful load.
        this.contentLayout.setVisibility(0);
    }
}
