// Stand-in for the showcase tutorial library's showcase view: a mask over the activity with a round
// cut-out around the target and a text; a touch dismisses it; with showOnce it is shown once per
// prefs id; listeners hear when it is shown and dismissed. Members are spelled both ways the
// callers use (applyStyle / setDismissOnTouch, showOnce / singleUse ...).
package showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import shapes.CircleShape;
import targets.ViewTarget;

public class ShowcaseView extends FrameLayout {
    public ViewTarget target;
    public CircleShape shape;
    public AnimationFactory animationFactory;
    public ArrayList<ShowcaseListener> listeners = new ArrayList<>();
    public boolean showOnce;
    public ShowcasePrefs prefs;
    public boolean useFadeAnimation;
    public int shapePadding = 10;
    private boolean dismissOnTouch;
    private boolean dismissed;
    private long delay;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView contentView;

    public ShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#DD335075"));
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(48, 24, 48, 24);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTarget(ViewTarget target) {
        this.target = target;
    }

    public void setShape(CircleShape shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    public static void applyStyle(ShowcaseView view) {
        view.dismissOnTouch = true;
    }

    public static void setDismissOnTouch(ShowcaseView view) {
        applyStyle(view);
    }

    public static void applyContentText(ShowcaseView view, CharSequence text) {
        view.contentView.setText(text);
    }

    public static void setContentText(ShowcaseView view, CharSequence text) {
        applyContentText(view, text);
    }

    public static void applyDelay(ShowcaseView view, long delayMillis) {
        view.delay = delayMillis;
    }

    public static void setDelay(ShowcaseView view, long delayMillis) {
        applyDelay(view, delayMillis);
    }

    public static void applyMaskColour(ShowcaseView view, int colour) {
        view.maskPaint.setColor(colour);
    }

    public static void setMaskColour(ShowcaseView view, int colour) {
        applyMaskColour(view, colour);
    }

    public boolean getSingleUse() {
        return showOnce;
    }

    public void setSingleUse(boolean singleUse) {
        showOnce = singleUse;
    }

    public ShowcasePrefs getPrefsManager() {
        return prefs;
    }

    public void setPrefsManager(ShowcasePrefs prefsManager) {
        prefs = prefsManager;
    }

    // Adds the showcase over the activity after the delay; false when it was shown before.
    public boolean show(Activity activity) {
        if (showOnce && prefs != null) {
            if (prefs.hasFired()) {
                return false;
            }
            prefs.setFired();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(INVISIBLE);
        postDelayed(() -> {
            setVisibility(VISIBLE);
            if (animationFactory != null) {
                animationFactory.animateIn(this);
            }
            for (ShowcaseListener listener : listeners) {
                listener.onShown();
            }
        }, delay);
        return true;
    }

    public void hide() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        Runnable remove = () -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            for (ShowcaseListener listener : listeners) {
                listener.onDismissed();
            }
        };
        if (animationFactory != null) {
            animationFactory.animateOut(this, remove);
        } else {
            remove.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch) {
            hide();
        }
        return true;
    }

    // The text goes below the cut-out when the target is in the upper half, else above it.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target != null && shape != null) {
            Rect hole = holeBounds();
            contentView.setY(hole.centerY() < getHeight() / 2 ? hole.bottom : hole.top - contentView.getHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (target != null && shape != null) {
            Rect hole = holeBounds();
            Path mask = new Path();
            mask.addCircle(hole.centerX(), hole.centerY(), hole.width() / 2f, Path.Direction.CW);
            mask.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(mask, maskPaint);
        } else {
            canvas.drawPaint(maskPaint);
        }
        super.dispatchDraw(canvas);
    }

    // The circle around the target, in this view's coordinates.
    private Rect holeBounds() {
        int[] location = new int[2];
        getLocationInWindow(location);
        Rect bounds = target.getBounds();
        int radius = shape.getRadius();
        int x = bounds.centerX() - location[0];
        int y = bounds.centerY() - location[1];
        return new Rect(x - radius, y - radius, x + radius, y + radius);
    }
}
