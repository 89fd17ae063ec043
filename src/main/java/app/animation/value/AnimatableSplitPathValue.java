package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import w2.m_2;

/**
 * Builds a position from separate x and y float values and has no keyframe list of its own.
 */
public final class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {

    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // app.animation.value.AnimatableValue
    public final w2.a_2<PointF, PointF> createAnimation() {
        w2.a_2<Float, Float> xAnimation = this.xValue.createAnimation();
        w2.a_2<Float, Float> yAnimation = this.yValue.createAnimation();
        // This cast holds only while AnimatableFloatValue.createAnimation returns a w2.d_2.
        return new m_2((w2.d_2) xAnimation, (w2.d_2) yAnimation);
    }

    @Override // app.animation.value.AnimatableValue
    public final List<g3.a_2<PointF>> getKeyframes() {
        // Always throws; read xValue and yValue instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.value.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are static.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
