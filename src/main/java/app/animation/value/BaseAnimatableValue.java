/*
 * Base class that stores the keyframe list and supplies getKeyframes, isStatic and toString;
 * subclasses supply only createAnimation.
 */
package app.animation.value;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

    public final List<Keyframe<V>> keyframes;

    /**
     * The list is kept by reference, so later changes by the caller show through. A null list
     * makes isStatic and toString throw.
     */
    public BaseAnimatableValue(List<Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override // app.animation.value.AnimatableValue
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // app.animation.value.AnimatableValue
    public final boolean isStatic() {
        // No keyframes counts as static; a single keyframe counts only when it is static itself.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.keyframes.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
