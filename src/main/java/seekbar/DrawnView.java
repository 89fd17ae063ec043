package seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A View whose onDraw takes a nullable canvas, as the SDK the seek bars were written against
 * declared it, so the Kotlin seek bars can override onDraw(Canvas?).
 */
public abstract class DrawnView extends View {
    public DrawnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
    }
}
