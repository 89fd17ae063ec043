/*
 * Keyframed value whose animation class is chosen by an integer type code rather than by subclass.
 * Raw types let one class carry any keyframe element type, so the code must match the elements
 * actually in the list.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

public final class MultiTypeAnimatableValue extends BaseAnimatableValue {

    /**
     * Fixed at construction; every createAnimation call uses the same branch.
     */
    public final int type;

    public MultiTypeAnimatableValue(List keyframes, int type) {
        super(keyframes);
        this.type = type;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        int type = this.type;
        List keyframes = this.keyframes;
        // Types 0, 1 and 2 each pick their own animation; any other value, negative included,
        // falls to the text animation.
        switch (type) {
            case 0: return new ColorKeyframeAnimation(keyframes);
            case 1: return new IntegerKeyframeAnimation(keyframes);
            case 2: return new ScaleKeyframeAnimation(keyframes);
            default: return new TextKeyframeAnimation(keyframes);
        }
    }
}
