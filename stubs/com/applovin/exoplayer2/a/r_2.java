// Stand-in for a minified paid-event listener of the ad SDKs (native ads); no paid event ever
// occurs here.
package com.applovin.exoplayer2.a;

import android.content.Context;

import com.google.android.gms.ads.OnPaidEventListener;

public final class r_2 implements OnPaidEventListener {
    public r_2(Context context, String adUnitId, Object ad, int kind) {
    }
}
