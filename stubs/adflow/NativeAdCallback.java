// Stand-in for the maker's ad module's AppLovin MAX native ad callback.
package adflow;

import callbacks.AdCallback;

public class NativeAdCallback extends AdCallback {
}
