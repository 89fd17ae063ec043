// Stand-in for AppLovin MAX's MaxAd (never loaded here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
