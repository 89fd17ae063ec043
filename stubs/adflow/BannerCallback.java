// Stand-in for the maker's ad module's AppLovin MAX banner callback.
package adflow;

import callbacks.AdCallback;

public class BannerCallback extends AdCallback {
}
