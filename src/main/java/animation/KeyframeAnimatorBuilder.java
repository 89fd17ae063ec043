package animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import interpolator.FractionInterpolator;
import widget.AnimationTarget;

/**
 * Collects keyframe sequences per property, keyed by property name, and builds one ObjectAnimator
 * that animates all of them on the target and repeats forever.
 */
public final class KeyframeAnimatorBuilder {
    public final AnimationTarget target;

    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
    }

    /**
     * Length of one cycle in milliseconds.
     */
    public long duration = 2000L;

    /**
     * Rotates which keyframe plays first. It must be below the fractions length, because
     * fractions[startIndex] is read directly.
     */
    public int startIndex = 0;

    /**
     * Holders are keyed by property name, so adding values for a name that is already present
     * replaces the earlier holder.
     */
    public final HashMap valueHolders = new HashMap();

    public Interpolator interpolator;

    public static void checkLengths(int fractionsLength, int valuesLength) {
        if (fractionsLength != valuesLength) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", Integer.valueOf(fractionsLength), Integer.valueOf(valuesLength)));
        }
    }

    public final void setFractions(float... fs) {
        // Uses a symmetric ease-in-out cubic curve (0.42, 0, 0.58, 1).
        FractionInterpolator f = new FractionInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        f.fractions = fs;
        interpolator = f;
    }

    public final ObjectAnimator buildAnimator() {
        HashMap values = this.valueHolders;
        PropertyValuesHolder[] holders = new PropertyValuesHolder[values.size()];
        int i = 0;
        for (Map.Entry value : (Set<Map.Entry>) values.entrySet()) {
            ValuesHolder holder = (ValuesHolder) value.getValue();
            float[] fractions = holder.fractions;
            // checkLengths at add time keeps fractions and values the same length, so this array
            // has one slot per value.
            Keyframe[] keyframes = new Keyframe[fractions.length];
            int index = startIndex;
            // Each offset is measured from the start keyframe's fraction, so the first keyframe
            // lands at 0.
            float prevFraction = holder.fractions[index];
            int endIndex = startIndex + holder.values.length;
            while (index < endIndex) {
                int keyframeIndex = index - startIndex;
                // Wraps past the last value back to index 0.
                int index2 = index % holder.values.length;
                // With startIndex 0 and fractions {0.2, 0.5, 1}, the offsets are 0, 0.3 and 0.8.
                float fraction = holder.fractions[index2] - prevFraction;
                // Offsets before the start index wrap around to the end of the cycle
                if (fraction < 0.0f) {
                    fraction += holder.fractions[holder.fractions.length - 1];
                }
                ValuesHolder current = holder;
                if (current instanceof IntValues) {
                    keyframes[keyframeIndex] = Keyframe.ofInt(fraction, ((Integer) holder.values[index2]).intValue());
                } else if (current instanceof FloatValues) {
                    keyframes[keyframeIndex] = Keyframe.ofFloat(fraction, ((Float) holder.values[index2]).floatValue());
                } else {
                    keyframes[keyframeIndex] = Keyframe.ofObject(fraction, holder.values[index2]);
                }
                index++;
            }
            holders[i] = PropertyValuesHolder.ofKeyframe(holder.property, keyframes);
            i++;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.target, holders);
        animator.setDuration(this.duration);
        // -1 is ValueAnimator.INFINITE.
        animator.setRepeatCount(-1);
        // If setFractions was never called this is null, and ValueAnimator then uses linear
        // timing.
        animator.setInterpolator(this.interpolator);
        return animator;
    }

    public final void addFloatValues(float[] fractions, FloatAttribute property, Float[] values) {
        checkLengths(fractions.length, values.length);
        valueHolders.put(property.getName(), new FloatValues(fractions, property, values));
    }

    public final void addIntValues(float[] fractions, IntAttribute property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        valueHolders.put(property.getName(), new IntValues(fractions, property, values));
    }

    public class ValuesHolder<T> {
        public final float[] fractions;
        public final Property property;
        public final T[] values;

        public ValuesHolder(float[] fractions, Property property, Object[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = (T[]) values;
        }
    }

    public final class FloatValues extends ValuesHolder<Float> {
        public FloatValues(float[] fractions, FloatAttribute property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public final class IntValues extends ValuesHolder<Integer> {
        public IntValues(float[] fractions, IntAttribute property, Integer[] values) {
            super(fractions, property, values);
        }
    }
}
