// Stand-in for AdMob's ResponseInfo: no mediation adapter served the ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
