// Stand-in for the maker's ad module's AppLovin MAX splash ad callback.
package adflow;

import callbacks.AdCallback;

public class SplashAdCallback extends AdCallback {
}
