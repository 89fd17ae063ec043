package app.animation.value;

import android.graphics.PointF;

import t2.h_2;
import t2.z_2;

import w1.q_2;

/**
 * All nine parts are optional. The no-argument constructor leaves every one null, so each must be
 * null-checked before use.
 */
public final class AnimatableTransform implements a3.b_2 {

    public final q_2 anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableDimensionValue scale;
    public final AnimatableFloatValue rotation;
    public final MultiTypeAnimatableValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAxis;
    public final AnimatableFloatValue startRotation;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Five parameters share the AnimatableFloatValue type, so swapping rotation, startOpacity,
     * skew, skewAxis or startRotation still compiles.
     */
    public AnimatableTransform(q_2 anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableDimensionValue scale, AnimatableFloatValue rotation, MultiTypeAnimatableValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAxis, AnimatableFloatValue startRotation) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.startRotation = startRotation;
    }

    @Override // a3.b_2
    public final v2.c_2 a(z_2 drawable, h_2 composition, b3.b_2 layer) {
        return null;
    }
}
