// Stand-in for a minified paid-event listener of the ad SDKs (kind, owner, ad); no paid event ever
// occurs here.
package com.applovin.exoplayer2.a;

import com.google.android.gms.ads.OnPaidEventListener;

public final class n_2 implements OnPaidEventListener {
    public n_2(int kind, Object owner, Object ad) {
    }
}
