/*
 * Keeps final references to a loading ProgressBar and its TextView, both set once by a subclass
 * constructor in that order and read directly by callers.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends AppDataBinding {

  public final ProgressBar pbLoading;

  public final TextView tvLoading;

  public ProgressBaseBinding(View _root, ProgressBar pbLoading, TextView tvLoading) {
    super(null, _root, 0);
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }
}
