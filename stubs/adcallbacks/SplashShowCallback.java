// Stand-in for the maker's ad module's AdMob splash interstitial callback.
package adcallbacks;

import adevents.AdEventListener;

public class SplashShowCallback extends AdEventListener {
}
