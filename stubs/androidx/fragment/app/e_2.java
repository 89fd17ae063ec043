// Stand-in for a minified paid-event listener of the ad module (interstitials), not a fragment
// class; no paid event ever occurs here.
package androidx.fragment.app;

import com.google.android.gms.ads.OnPaidEventListener;

public final class e_2 implements OnPaidEventListener {
    public e_2(int kind, Object context, Object ad) {
    }
}
