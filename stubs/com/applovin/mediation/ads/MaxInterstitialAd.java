// Stand-in for AppLovin MAX's MaxInterstitialAd (never created here: no MAX ad loads).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class MaxInterstitialAd {
    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void setListener(MaxAdListener listener);

    public abstract void setRevenueListener(MaxAdRevenueListener listener);

    public abstract String getAdUnitId();
}
