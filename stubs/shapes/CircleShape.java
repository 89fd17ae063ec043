// Stand-in for the showcase tutorial library's circle shape around the target.
package shapes;

import android.graphics.Rect;

import targets.ViewTarget;

public class CircleShape {
    private final ViewTarget target;
    private int padding;

    public CircleShape(ViewTarget target) {
        this.target = target;
    }

    public void applyPadding(int padding) {
        this.padding = padding;
    }

    public void setPadding(int padding) {
        applyPadding(padding);
    }

    public int getRadius() {
        Rect bounds = target.getBounds();
        return Math.max(bounds.width(), bounds.height()) / 2 + padding;
    }
}
