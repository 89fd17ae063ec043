package app.animation.value;

import java.util.List;

public interface AnimatableValue<K, A> {

    w2.a_2<K, A> createAnimation();

    /**
     * May throw, as AnimatableSplitPathValue does.
     */
    List<g3.a_2<K>> getKeyframes();

    boolean isStatic();
}
