/*
 * Holds a list item's ad FrameLayout, image view and text view as final fields set once by the
 * constructor. Being abstract, it needs a subclass to supply the root and child views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding extends AppDataBinding {

    @NonNull
    public final FrameLayout frAds;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * The parameter order is frAds, textView, imageView, which differs from the field order.
     * Callers must pass the views in this order.
     */
    public FrameItemBinding(@NonNull View view, @NonNull FrameLayout frAds, @NonNull TextView textView, @NonNull ImageView imageView) {
        super(null, view, 0);
        this.frAds = frAds;
        this.textView = textView;
        this.imageView = imageView;
    }
}
