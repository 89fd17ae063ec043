/*
 * Animates a point as two independent float tracks: createAnimation builds separate x and y
 * animations and joins them into one SplitDimensionPathKeyframeAnimation. The value has no point
 * keyframes of its own, so getKeyframes always throws. It counts as static only when both axes are
 * static.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public final class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {

    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override // app.animation.value.AnimatableValue
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds new animations for both axes; nothing is cached between calls.
        BaseKeyframeAnimation<Float, Float> xAnimation = this.xValue.createAnimation();
        BaseKeyframeAnimation<Float, Float> yAnimation = this.yValue.createAnimation();
        return new SplitDimensionPathKeyframeAnimation(xAnimation, yAnimation);
    }

    @Override // app.animation.value.AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        // Keyframes exist only per axis, in xValue and yValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.value.AnimatableValue
    public final boolean isStatic() {
        // Short-circuits, so yValue is not checked once xValue is found to change.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
