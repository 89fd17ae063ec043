package app.animation.value;

import java.util.Arrays;
import java.util.List;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

    public final List<g3.a_2<V>> keyframes;

    /**
     * Stores the list itself rather than a copy, so later changes to it show through keyframes.
     */
    public BaseAnimatableValue(List<g3.a_2<V>> list) {
        this.keyframes = list;
    }

    @Override // app.animation.value.AnimatableValue
    public final List<g3.a_2<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override // app.animation.value.AnimatableValue
    public final boolean isStatic() {
        // No keyframes counts as static; a single keyframe counts only when its c() is true.
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).c());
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
