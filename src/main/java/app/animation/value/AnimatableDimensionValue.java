package app.animation.value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import w2.o_2;

public final class AnimatableDimensionValue extends BaseAnimatableValue {

    public final int mode;

    /**
     * Always mode 0. The list is rewritten in place after being handed to the superclass, so
     * keyframes sees the rewritten entries.
     */
    public AnimatableDimensionValue(ArrayList arrayList) {
        super(arrayList);
        this.mode = 0;
        // Where start and end values have different position counts, both are resampled
        // onto the sorted, de-duplicated union of their positions.
        for (int i = 0; i < arrayList.size(); i++) {
            g3.a_2 keyframe = (g3.a_2) arrayList.get(i);
            a3.c_2 startValue = (a3.c_2) keyframe.b;
            a3.c_2 endValue = (a3.c_2) keyframe.c;
            // Pairs with a null side, or with equal counts, stay unchanged even if their positions
            // differ.
            if (startValue != null && endValue != null && startValue.a.length != endValue.a.length) {
                int length = startValue.a.length + endValue.a.length;
                float[] merged = new float[length];
                float[] startPositions = startValue.a;
                System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                float[] endPositions = endValue.a;
                System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                Arrays.sort(merged);
                // NaN equals nothing, so the first value is always kept. For example, [0, 0.5, 1]
                // and [0, 1] merge to [0, 0, 0.5, 1, 1] and reduce to [0, 0.5, 1].
                float last = Float.NaN;
                int count = 0;
                for (int j = 0; j < length; j++) {
                    float value = merged[j];
                    if (value != last) {
                        merged[count] = value;
                        count++;
                        last = merged[j];
                    }
                }
                float[] uniquePositions = Arrays.copyOfRange(merged, 0, count);
                startValue = startValue.a(uniquePositions);
                endValue = endValue.a(uniquePositions);
                keyframe = new g3.a_2<>(startValue, endValue);
            }
            arrayList.set(i, keyframe);
        }
    }

    public AnimatableDimensionValue(ArrayList arrayList, int mode) {
        super(arrayList);
        this.mode = mode;
    }

    @Override
    public final w2.a_2 createAnimation() {
        int i = this.mode;
        List list = this.keyframes;
        // Modes 0 and 1 both use e_2 and pass the mode on; any other mode uses o_2.
        switch (i) {
            case 0:
                return new w2.e_2(list, 0);
            case 1:
                return new w2.e_2(list, 1);
            default:
                return new o_2(list);
        }
    }
}
