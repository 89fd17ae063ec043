package app.animation.value;

import java.util.List;

import w2.k_2;
import w2.l_2;

public final class MultiTypeAnimatableValue extends BaseAnimatableValue {

    public final int type;

    public MultiTypeAnimatableValue(List keyframes, int type) {
        super(keyframes);
        this.type = type;
    }

    @Override
    public final w2.a_2 createAnimation() {
        int type = this.type;
        List keyframes = this.keyframes;
        // Types 0, 1 and 2 each pick their own animation; any other value, negative included,
        // falls to l_2.
        switch (type) {
            case 0: return new w2.b_2(keyframes);
            case 1: return new w2.f_2(keyframes);
            case 2: return new k_2(keyframes);
            default: return new l_2(keyframes);
        }
    }
}
