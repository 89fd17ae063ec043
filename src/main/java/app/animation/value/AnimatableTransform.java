/*
 * Immutable bundle of a layer's transform properties: anchor, position, scale, rotation, opacity,
 * skew and their start values. Any field may be null, and the no-argument constructor sets all
 * nine to null. As a ContentModel, toContent always returns null, so the transform yields no
 * drawable content of its own.
 */
package app.animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class AnimatableTransform implements ContentModel {

    public final AnimatablePathValue anchorPoint;
    /**
     * Typed by the interface, so an AnimatableSplitPathValue with separate x and y tracks fits
     * here.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    /**
     * The type code inside this value decides which animation class is built for opacity.
     */
    public final MultiTypeAnimatableValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAxis;
    public final AnimatableFloatValue startRotation;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale, AnimatableFloatValue rotation, MultiTypeAnimatableValue opacity, AnimatableFloatValue startOpacity, AnimatableFloatValue skew, AnimatableFloatValue skewAxis, AnimatableFloatValue startRotation) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.startRotation = startRotation;
    }

    @Override // ContentModel
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // Returns null regardless of its arguments.
        return null;
    }
}
