// Stand-in for the maker's ad module's AdMob interstitial callback.
package adcallbacks;

import adevents.AdEventListener;

public class InterstitialShowCallback extends AdEventListener {
}
