// Stand-in for the maker's ad module's helper singleton.
package admanager;

public final class AdsHelper {
    private static AdsHelper instance;

    public static synchronized AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }
}
