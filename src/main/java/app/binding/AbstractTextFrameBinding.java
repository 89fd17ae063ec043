/*
 * Keeps a frame layout and two text views that a subclass extracts from its view tree; the
 * constructor forwards the root to the parent, then assigns each reference once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextFrameBinding extends AppDataBinding  {
	public final FrameLayout frameLayout;
	public final TextView firstText;
	public final TextView secondText;

	public AbstractTextFrameBinding(View view, FrameLayout frameLayout, TextView firstText, TextView secondText) {
		super(null, view, 0);
		this.frameLayout = frameLayout;
		this.firstText = firstText;
		this.secondText = secondText;
	}
}
