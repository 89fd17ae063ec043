// Stand-in for the maker's ad module's Adjust attribution listener (never called here).
package listeners;

public final class AdEventListener {
}
