// Stand-in for the showcase tutorial library's listener (shown / dismissed).
package showcase;

public interface ShowcaseListener {
    void onShown();

    void onDismissed();
}
