/*
 * Keeps one view of any type, supplied by a subclass, alongside the root passed to the parent.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends AppDataBinding  {
	public final View contentView;

	public AbstractViewBinding(View view, View contentView) {
		super(null, view, 0);
		this.contentView = contentView;
	}
}
