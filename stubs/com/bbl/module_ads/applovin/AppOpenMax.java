// Stand-in for the maker's ad module's AppOpenMax (AppLovin MAX app-open ads): no ad is shown here.
package com.bbl.module_ads.applovin;

import java.util.ArrayList;
import java.util.List;

public class AppOpenMax {
    private static AppOpenMax instance;

    public final List<Class<?>> disabledAppOpenList = new ArrayList<>();
    public boolean adClicked;
    public boolean interstitialShowing;

    public static synchronized AppOpenMax getInstance() {
        if (instance == null) {
            instance = new AppOpenMax();
        }
        return instance;
    }
}
