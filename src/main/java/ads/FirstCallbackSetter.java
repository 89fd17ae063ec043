/*
 * Interstitial load callback that stores each loaded holder in AdState.firstCallback, replacing
 * any earlier one.
 */
package ads;

import ads.pool.InterstitialAdHolder;
import callbacks.FullScreenAdCallback;

public final class FirstCallbackSetter extends FullScreenAdCallback {

    @Override // callbacks.FullScreenAdCallback
    public final void onInterstitialLoaded(InterstitialAdHolder interstitialAdHolder) {
        AdState.firstCallback = interstitialAdHolder;
    }
}
