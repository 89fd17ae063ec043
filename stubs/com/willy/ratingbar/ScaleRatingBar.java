// Stand-in for the ScaleRatingBar library: a row of five stars; a touch sets the rating, which
// goes to the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    /**
     * Fixed at five here; the library takes the star count from XML or setNumStars.
     */
    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // Library attributes such as star count and star drawables are not read here.
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float rating, boolean fromUser) {
        float clamped = Math.max(0, Math.min(numStars, rating));
        if (clamped != this.rating) {
            this.rating = clamped;
            invalidate();
            if (listener != null) {
                listener.onRatingChange(this, clamped, fromUser);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * numStars, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) numStars);
        float left = (getWidth() - size * numStars) / 2f;
        for (int i = 0; i < numStars; i++) {
            // Plain painted stars here; the library draws its star drawables and animates their
            // scale on touch.
            paint.setColor(i < rating ? Color.parseColor("#FFC107") : Color.LTGRAY);
            canvas.drawPath(star(left + size * i + size / 2f, getHeight() / 2f, size * 0.45f), paint);
        }
    }

    private static Path star(float cx, float cy, float radius) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    // The touched star and all stars before it are chosen.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float size = Math.min(getHeight(), getWidth() / (float) numStars);
        float left = (getWidth() - size * numStars) / 2f;
        if (size > 0) {
            setRating((float) Math.ceil((event.getX() - left) / size), true);
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }
}
