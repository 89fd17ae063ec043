// Stand-in for the AppLovin SDK: nothing to set up; initialization completes at once.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Reports success at once without initializing anything, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(listener::onSdkInitialized);
    }

    public void showMediationDebugger() {
    }

    public void setMediationProvider(String provider) {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
