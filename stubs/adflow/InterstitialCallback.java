// Stand-in for the maker's ad module's AppLovin MAX interstitial callback.
package adflow;

import callbacks.AdCallback;

public class InterstitialCallback extends AdCallback {
}
