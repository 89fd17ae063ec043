package com.galdevel.volbooster.volumechange.ui.custom.croller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.lang.ref.SoftReference;

/**
 * A rotary knob. Angles count clockwise from 12 o'clock. The progress ring sweeps from
 * progressStartDegrees over maxRotateDegrees; the button image turns with it from
 * buttonStartDegrees. Dragging around the centre sets the progress (0..max) and reports it.
 */
public class RotaryButton extends View {

    public interface OnRotaryChangeListener {
        void onProgressChanged(int progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF oval = new RectF();
    private final RectF arc = new RectF();
    private final Rect bounds = new Rect();
    private final Path sector = new Path();
    private float buttonFgPadding;
    private int buttonStartDegrees;
    private int maxRotateDegrees = 270;
    private int progressStartDegrees = 225;
    private int progress;
    private int max = 100;
    private SoftReference<Bitmap> buttonFgImg;
    private Drawable progressBg;
    private Drawable progressFg;
    private OnRotaryChangeListener onSeekBarChangeListener;

    public RotaryButton(Context context) {
        this(context, null);
    }

    public RotaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getButtonFgPadding() {
        return buttonFgPadding;
    }

    public void setButtonFgPadding(float buttonFgPadding) {
        this.buttonFgPadding = buttonFgPadding;
        invalidate();
    }

    public void setButtonStartDegrees(int buttonStartDegrees) {
        this.buttonStartDegrees = buttonStartDegrees;
        invalidate();
    }

    public int getMaxRotateDegrees() {
        return maxRotateDegrees;
    }

    public void setMaxRotateDegrees(int maxRotateDegrees) {
        this.maxRotateDegrees = maxRotateDegrees;
        invalidate();
    }

    public int getProgressStartDegrees() {
        return progressStartDegrees;
    }

    public void setProgressStartDegrees(int progressStartDegrees) {
        this.progressStartDegrees = progressStartDegrees;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    public void setProgressMax(int max) {
        setMax(max);
    }

    public void setButtonFgImgRes(SoftReference<Bitmap> buttonFgImg) {
        this.buttonFgImg = buttonFgImg;
        invalidate();
    }

    public void setProgressBgImgRes(@DrawableRes int resId) {
        progressBg = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setProgressFgImgRes(@DrawableRes int resId) {
        progressFg = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public OnRotaryChangeListener getOnSeekBarChangeListener() {
        return onSeekBarChangeListener;
    }

    public void setOnSeekBarChangeListener(OnRotaryChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        float sweep = maxRotateDegrees * progress / (float) max;
        float ring = radius * 0.12f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        oval.roundOut(bounds);
        // Ring: the whole track, then the part up to the progress.
        if (progressBg != null) {
            progressBg.setBounds(bounds);
            progressBg.draw(canvas);
        } else {
            drawArc(canvas, ring, Color.parseColor("#494949"), maxRotateDegrees);
        }
        if (progressFg != null) {
            sector.reset();
            sector.moveTo(cx, cy);
            sector.arcTo(oval, progressStartDegrees - 90, sweep);
            sector.close();
            canvas.save();
            canvas.clipPath(sector);
            progressFg.setBounds(bounds);
            progressFg.draw(canvas);
            canvas.restore();
        } else {
            drawArc(canvas, ring, Color.parseColor("#EB00FF"), sweep);
        }
        // Button: turned by the same sweep, inset inside the ring.
        float inner = Math.max(1f, radius - ring * 2 - buttonFgPadding);
        canvas.save();
        canvas.rotate(buttonStartDegrees + sweep, cx, cy);
        Bitmap bitmap = buttonFgImg == null ? null : buttonFgImg.get();
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        if (bitmap != null && !bitmap.isRecycled()) {
            oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
            canvas.drawBitmap(bitmap, null, oval, paint);
        } else {
            paint.setColor(Color.parseColor("#20213C"));
            canvas.drawCircle(cx, cy, inner, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy - inner * 0.7f, inner * 0.1f, paint);
        }
        canvas.restore();
    }

    private void drawArc(Canvas canvas, float ring, int color, float sweep) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(isEnabled() ? color : Color.GRAY);
        arc.set(oval);
        arc.inset(ring / 2, ring / 2);
        canvas.drawArc(arc, progressStartDegrees - 90, sweep, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch();
                }
                // fall through: a touch also moves the knob to where it lands, and reports it even there
            case MotionEvent.ACTION_MOVE:
                int next = progressAt(event.getX(), event.getY());
                if (next != progress || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    setProgress(next);
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onProgressChanged(progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStopTrackingTouch();
                }
                return true;
            default:
                return true;
        }
    }

    /** The progress for a touch point; in the gap after the sweep it keeps to the nearer end. */
    private int progressAt(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        double fromStart = ((degrees - progressStartDegrees) % 360 + 360) % 360;
        if (fromStart > maxRotateDegrees) {
            return fromStart - maxRotateDegrees < 360 - fromStart ? max : 0;
        }
        return (int) Math.round(fromStart * max / maxRotateDegrees);
    }
}
