/*
 * Interstitial load callback that stores each loaded holder in AdState.secondCallback, replacing
 * any earlier one.
 */
package ads;

import ads.pool.InterstitialAdHolder;
import callbacks.FullScreenAdCallback;

public final class SecondCallbackSetter extends FullScreenAdCallback {

    @Override // callbacks.FullScreenAdCallback
    public final void onInterstitialLoaded(InterstitialAdHolder interstitialAdHolder) {
        AdState.secondCallback = interstitialAdHolder;
    }
}
