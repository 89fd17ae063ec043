package app.ads;

import com.bbl.module_ads.admob.AppOpenManager;

import adevents.AdEventListener;
import appopen.AppOpenSplashCallback;

/**
 * Posted when the splash ads are requested: if neither has led on after the timeout, the splash
 * moves on; never a second time.
 */
public final class SplashShowTimeoutTask implements Runnable {
    public final AppOpenManager manager;
    public final AdEventListener listener;

    public SplashShowTimeoutTask(AppOpenManager manager, AppOpenSplashCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!manager.nextActionDone) {
            manager.nextActionDone = true;
            listener.onNextAction();
        }
    }
}
