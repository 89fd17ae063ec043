/*
 * Builds the app-wide ClientConfig when the process starts, stores the first-launch time in the
 * "bbl_pref_ad_pref" preferences file, and copies the saved total revenue into the static
 * RevenueStore field.
 */
package app.base;

import ads.RevenueStore;

import app.config.ClientConfig;

import android.app.Application;

import java.util.ArrayList;

public abstract class BaseApplication extends Application {
    public ClientConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        new ArrayList();
        ClientConfig build = new ClientConfig(this);
        this.config = build;
        // remember the first launch time once
        if (getSharedPreferences("bbl_pref_ad_pref", 0).getLong("KEY_INSTALL_TIME", 0) == 0) {
            getSharedPreferences("bbl_pref_ad_pref", 0).edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        // Defaults to 0.0 when no total has been saved yet.
        RevenueStore.totalRevenue = getSharedPreferences("bbl_pref_ad_pref", 0).getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0.0f);
    }
}
