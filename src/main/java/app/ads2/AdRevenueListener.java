/*
 * Forwards each paid-revenue event from a MAX ad to AdTracker, together with the activity and a
 * numeric tag chosen by mode.
 */
package app.ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import tracking.AdTracker;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final Activity activity;
    public final int mode;

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // Mode 0 passes tag 3, and any other mode, such as 2, passes tag 1.
        switch (mode) {
            case 0 -> AdTracker.logAdRevenue(activity, ad, 3);
            default -> AdTracker.logAdRevenue(activity, ad, 1);
        }
    }

    public AdRevenueListener(final Activity activity, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
