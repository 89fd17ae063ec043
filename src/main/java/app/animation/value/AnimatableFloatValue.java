package app.animation.value;

import java.util.ArrayList;

public final class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {

    public AnimatableFloatValue(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final w2.a_2<Float, Float> createAnimation() {
        // AnimatableSplitPathValue casts this result to w2.d_2, so the returned type must stay
        // d_2.
        return new w2.d_2(this.keyframes);
    }
}
