// Stand-in for the ad module's paid-event relay of the splash interstitial; no paid event ever
// occurs here.
package revenue;

import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventRelay implements OnPaidEventListener {
    public PaidEventRelay(Object manager, int kind) {
    }
}
