// Stand-in for the maker's ad module's callback of the splash ads (app-open and interstitial).
package appopen;

import adevents.AdEventListener;

public class AppOpenSplashCallback extends AdEventListener {
}
