// Stand-in for the maker's ad module's AdMob banner callback.
package adcallbacks;

import adevents.AdEventListener;

public class BannerLoadCallback extends AdEventListener {
}
