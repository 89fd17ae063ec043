/*
 * Holds three view references, a text view, an image view and a Lottie animation view, which a
 * subclass resolves and passes in after the root view is forwarded to the parent constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractLottieBinding extends AppDataBinding  {
	public final TextView titleText;
	public final AppCompatImageView iconView;
	public final LottieAnimationView animationView;

	public AbstractLottieBinding(View view, TextView titleText, AppCompatImageView iconView, LottieAnimationView animationView) {
		super(null, view, 0);
		this.titleText = titleText;
		this.iconView = iconView;
		this.animationView = animationView;
	}
}
