/*
 * Holds four view references, a frame, two image views and a recycler list, which a subclass finds
 * in its layout and passes in; the constructor forwards the root view to the parent before storing
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLanguageBinding extends AppDataBinding  {
	public final FrameLayout frAds;
	public final ImageView icBack;
	public final ImageView rightIcon;
	public final RecyclerView recyclerView;

	public AbstractLanguageBinding(View view, FrameLayout frAds, ImageView icBack, ImageView rightIcon, RecyclerView recyclerView) {
		super(null, view, 0);
		this.frAds = frAds;
		this.icBack = icBack;
		this.rightIcon = rightIcon;
		this.recyclerView = recyclerView;
	}
}
