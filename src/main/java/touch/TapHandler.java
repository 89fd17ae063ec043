package touch;

/**
 * Tap state read by EqualizerTouchListener's non-zero modes; no caller creates one.
 */
public class TapHandler {
    public long lastTapTime;
    public boolean recentTap;

    public void handleTap() {
    }
}
