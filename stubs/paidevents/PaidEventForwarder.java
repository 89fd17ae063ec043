// Stand-in for the ad module's paid-event forwarder of the retried splash interstitial; no paid
// event ever occurs here.
package paidevents;

import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventForwarder implements OnPaidEventListener {
    public PaidEventForwarder(Object manager, int kind) {
    }
}
