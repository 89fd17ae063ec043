/*
 * Builds a centred horizontal strip in code holding one white OK text view. The text view carries
 * the id R.id.choose_color, so it can be looked up by that id.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdevel.volbooster.volumechange.R;

/**
 * Bottom row of the colour picker sheet: the button that takes the picked colour
 * (R.id.choose_color).
 */
public final class ColorSwatchPanel extends LinearLayout {

    public ColorSwatchPanel(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        TextView chooseColor = new TextView(context);
        chooseColor.setId(R.id.choose_color);
        chooseColor.setText(android.R.string.ok);
        chooseColor.setTextColor(Color.WHITE);
        chooseColor.setTextSize(16);
        chooseColor.setGravity(Gravity.CENTER);
        // Padding takes raw pixels (60 left and right, 30 top and bottom), so the button's size in
        // dp varies with screen density. The text size of 16 is in sp.
        chooseColor.setPadding(60, 30, 60, 30);
        addView(chooseColor, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
