/*
 * Wraps one native ad slot at a list position, holding either an inflated View or a Google native
 * ad object, and is created already in the AD_LOADED state.
 */
package ads.pool;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder extends AdPool {
    public final int position;
    public View nativeView;
    public NativeAd admobNativeAd;

    public NativeAdHolder(int position, View nativeView) {
        // Kind 0 makes the base class set value to AD_INIT instead of a queue; it is overwritten
        // with AD_LOADED below.
        super(0);
        this.position = position;
        this.nativeView = nativeView;
        value = AdState.AD_LOADED;
    }

    public NativeAdHolder(int position, NativeAd nativeAd) {
        super(0);
        this.position = position;
        this.admobNativeAd = nativeAd;
        value = AdState.AD_LOADED;
    }

    // Ad holders are not pooled
    @Override
    public final PoolItem createAd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        // The cast to AdState holds because both constructors store an AdState in value.
        return new StringBuilder()
                .append("Status:").append((AdState) value)
                .append(" == nativeView:").append(nativeView)
                .append(" == admobNativeAd:").append(admobNativeAd)
                .toString();
    }
}
