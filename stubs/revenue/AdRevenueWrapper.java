// Stand-in for the ad module's MAX revenue listener of the splash interstitial; no revenue is ever
// paid here.
package revenue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueWrapper implements MaxAdRevenueListener {
    public AdRevenueWrapper(Object manager, int kind) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }
}
