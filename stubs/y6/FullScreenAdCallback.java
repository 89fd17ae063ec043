// Stand-in for the maker's ad module's high-level ad callback under the name the Kotlin screens
// import; the same class as callbacks.FullScreenAdCallback.
package y6;

public class FullScreenAdCallback extends callbacks.FullScreenAdCallback {
}
