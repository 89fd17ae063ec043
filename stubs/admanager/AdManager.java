// Stand-in for the maker's ad module's facade. No ad is ever filled: every load reports its failure
// on the main looper, and showing an interstitial goes straight to the caller's next action.
package admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import adcore.AdConfigManager;
import ads.pool.InterstitialAdHolder;
import ads.pool.NativeAdHolder;
import app.config.ClientConfig;
import callbacks.FullScreenAdCallback;

public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // The config the app registered at start (its mediationProvider: 0 AdMob, 1 AppLovin MAX).
    public ClientConfig getAdConfig() {
        return AdConfigManager.getInstance().clientConfig;
    }

    public void loadNativeAd(Activity activity, String adUnitId, int layoutId, FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAdFailedToLoad);
    }

    public void showNativeAd(Activity activity, NativeAdHolder nativeAd, FrameLayout adFrame, ShimmerFrameLayout shimmer) {
    }

    public void loadInterstitial(Context context, String adUnitId, FullScreenAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onAdFailedToLoad);
    }

    public void requestInterstitial(Context context, String adUnitId, FullScreenAdCallback callback) {
        loadInterstitial(context, adUnitId, callback);
    }

    public void showInterstitial(Context context, InterstitialAdHolder interstitialAd, FullScreenAdCallback callback) {
        callback.onNextAction();
    }
}
