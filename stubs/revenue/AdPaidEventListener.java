// Stand-in for the ad module's paid-event listener of a full-screen or banner ad (kind, owner, ad);
// no paid event ever occurs here.
package revenue;

import com.google.android.gms.ads.OnPaidEventListener;

public final class AdPaidEventListener implements OnPaidEventListener {
    public AdPaidEventListener(int kind, Object owner, Object ad) {
    }
}
