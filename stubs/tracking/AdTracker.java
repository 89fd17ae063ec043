// Stand-in for the maker's ad module's click and revenue tracking: nothing is tracked here.
package tracking;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;

public class AdTracker {
    public static void logAdClick(Context context, String adUnitId) {
    }

    public static void logAdRevenue(Activity activity, MaxAd ad, int adType) {
    }

    public static void trackClick(Context context, String adUnitId) {
    }
}
