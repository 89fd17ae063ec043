// Stand-in for the maker's ad module's AdMob native ad request; only its callback type is used.
package adcallbacks;

import adevents.AdEventListener;

public final class NativeAdRequest {

    public static class Callback extends AdEventListener {
    }
}
