/*
 * Holds per-application client settings: test device ids, a placement id, an AdjustSettings model,
 * an enabled flag, a mediation provider code and a token key. Both constructors leave it not
 * ready, disabled, with provider 0 and token key "client_token".
 */
package app.config;

import android.app.Application;

import adcore.AdjustSettings;

import java.util.ArrayList;

public final class ClientConfig {

    /**
     * The reference is final, so the list is never replaced; ids are added to this one instance in
     * place.
     */
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    public final Application application;
    public String placementId;
    public AdjustSettings model;
    public boolean enabled = false;
    public int mediationProvider = 0;

    public boolean ready;
    public ClientConfig(Application application) {
        ready = false;
        tokenKey = "client_token";
        this.application = application;
    }

    public ClientConfig(Application application, int flags) {
        ready = false;
        tokenKey = "client_token";
        mediationProvider = 0;
        enabled = false;
        this.application = application;
    }

    public String tokenKey;
}
