/*
 * Keyframed float value whose animation is a FloatKeyframeAnimation built over the stored keyframe
 * list. getKeyframes and isStatic come from BaseAnimatableValue.
 */
package app.animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;

public final class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {

    /**
     * Takes a raw ArrayList, so its elements are assumed to be float keyframes without a check.
     */
    public AnimatableFloatValue(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(this.keyframes);
    }
}
