// Stand-in for the maker's ad module's click tracking under the name the AdMob listeners import;
// the same class as tracking.AdTracker.
package adevents;

public class AdTracker extends tracking.AdTracker {
}
