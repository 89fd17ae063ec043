// Stand-in for AdMob's NativeAdView, the container of a native ad (none is ever loaded here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public abstract MediaView getMediaView();
}
