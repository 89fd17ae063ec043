// Stand-in for the maker's ad module's facade under the name the Kotlin screens import; the same
// class as admanager.AdManager.
package j3;

public class AdManager extends admanager.AdManager {
}
