/*
 * Transparent container that hosts one GradientBorderView filling its whole area; other code
 * reaches that view through getViewGradient to update the edge colors.
 */
package app.border;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

public final class ViewGradientLayout extends RelativeLayout {
    public GradientBorderView viewGradient;

    public ViewGradientLayout(Context context) {
        super(context);
        viewGradient = new GradientBorderView(context);

        this.setBackgroundColor(Color.TRANSPARENT);
        // -1 is MATCH_PARENT for both width and height, so the border view fills the layout.
        this.addView(viewGradient, -1, -1);
    }

    public final GradientBorderView getViewGradient() {
        return viewGradient;
    }

    public final void setViewGradient(GradientBorderView gradientBorderView) {
        this.viewGradient = gradientBorderView;
    }
}
