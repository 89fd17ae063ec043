/*
 * Stores the RecyclerView that a subclass finds in its layout, after handing the root view to the
 * parent constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends AppDataBinding  {
	public final RecyclerView recyclerView;

	public AbstractRecyclerBinding(View view, RecyclerView recyclerView) {
		super(null, view, 0);
		this.recyclerView = recyclerView;
	}
}
