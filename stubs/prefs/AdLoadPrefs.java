// Stand-in for the maker's ad module's ad-load preferences helper.
package prefs;

public final class AdLoadPrefs {
    private static AdLoadPrefs instance;

    public static synchronized AdLoadPrefs getInstance() {
        if (instance == null) {
            instance = new AdLoadPrefs();
        }
        return instance;
    }
}
