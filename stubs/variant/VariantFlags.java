// Stand-in for the maker's ad module's build-variant flag.
package variant;

public final class VariantFlags {
    public static boolean isDev;
}
