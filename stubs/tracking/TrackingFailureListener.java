// Stand-in for the maker's ad module's Adjust event-failure listener (never called here).
package tracking;

public final class TrackingFailureListener {
    public static boolean adjustEnabled;
}
