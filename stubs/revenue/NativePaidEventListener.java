// Stand-in for the ad module's paid-event listener of native ads; no paid event ever occurs here.
package revenue;

import android.content.Context;

import com.google.android.gms.ads.OnPaidEventListener;

public final class NativePaidEventListener implements OnPaidEventListener {
    public NativePaidEventListener(Context context, String adUnitId, Object ad, int kind) {
    }
}
