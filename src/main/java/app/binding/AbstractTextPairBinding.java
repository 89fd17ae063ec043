/*
 * Keeps two text views that a subclass passes in after the root view is forwarded to the parent
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends AppDataBinding  {
	public final TextView titleText;
	public final TextView messageText;

	public AbstractTextPairBinding(View view, TextView titleText, TextView messageText) {
		super(null, view, 0);
		this.titleText = titleText;
		this.messageText = messageText;
	}
}
