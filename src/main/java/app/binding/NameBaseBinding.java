/*
 * Keeps one final reference to a name TextView, set once by a subclass constructor and read
 * directly by callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameBaseBinding extends AppDataBinding {

  public final TextView tvName;

  public NameBaseBinding(View _root, TextView tvName) {
    super(null, _root, 0);
    this.tvName = tvName;
  }
}
