// Stand-in for the maker's ad module's Adjust settings: enabled stays false (Adjust is not set up
// here), appToken is the app token.
package adcore;

public final class AdjustSettings {
    public boolean enabled;
    public String appToken;

    public AdjustSettings(String token) {
        this.appToken = token;
    }
}
