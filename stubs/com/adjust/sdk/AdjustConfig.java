// Stand-in for Adjust's AdjustConfig. The stand-in never calls a listener, so they are kept as
// plain objects.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setPreinstallTrackingEnabled(boolean enabled) {
    }

    public void setSendInBackground(boolean enabled) {
    }

    public void setOnAttributionChangedListener(Object listener) {
    }

    public void setOnEventTrackingSucceededListener(Object listener) {
    }

    public void setOnEventTrackingFailedListener(Object listener) {
    }

    public void setOnSessionTrackingSucceededListener(Object listener) {
    }

    public void setOnSessionTrackingFailedListener(Object listener) {
    }
}
