package app.config;

import android.app.Application;

import com.vungle.warren.model.e_2;

import java.util.ArrayList;

public final class ClientConfig {

    public final ArrayList<String> listeners = new ArrayList<>();
    public final Application application;
    public String placementId;
    public e_2 model;
    public boolean enabled = false;
    public int retryCount = 0;

    public boolean ready;
    /**
     * Both constructors leave ready false and tokenKey "client_token"; placementId and model stay
     * null until assigned.
     */
    public ClientConfig(Application application) {
        ready = false;
        tokenKey = "client_token";
        this.application = application;
    }

    public ClientConfig(Application application, int flags) {
        ready = false;
        tokenKey = "client_token";
        retryCount = 0;
        enabled = false;
        this.application = application;
    }

    public String tokenKey;

    // The ad facade reads retryCount as the mediation provider: 0 AdMob, 1 AppLovin MAX.
    public int getMediationProvider() {
        return retryCount;
    }
}
