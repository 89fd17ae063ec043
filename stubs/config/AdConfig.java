// Stand-in for the maker's ad module's debug flag (false: a release build).
package config;

public final class AdConfig {
    public static boolean debug;
}
