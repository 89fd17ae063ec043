// Stand-in for the colour picker library's slider base: a bar with a handle; a touch moves the
// handle and reports the value (0..1) to the colour picker.
package f7;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import b7.ColorPickerView;

public abstract class ColorSlider extends View {
    protected ColorPickerView colorPicker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public abstract void setColor(int color);

    protected abstract Shader barShader(float left, float right);

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getHeight() / 2f;
        float left = inset;
        float right = getWidth() - inset;
        float top = getHeight() * 0.3f;
        float bottom = getHeight() * 0.7f;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(barShader(left, right));
        canvas.drawRect(left, top, right, bottom, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        if (showBorder) {
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left + value * (right - left), getHeight() / 2f, getHeight() * 0.3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float inset = getHeight() / 2f;
        float width = getWidth() - 2 * inset;
        if (width > 0) {
            value = Math.max(0f, Math.min(1f, (event.getX() - inset) / width));
            invalidate();
            onValueChanged(value);
        }
        return true;
    }
}
