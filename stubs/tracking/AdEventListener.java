// Stand-in for the maker's ad module's low-level AppLovin MAX callback: no-op events.
package tracking;

public class AdEventListener {
    public void onNextAction() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
