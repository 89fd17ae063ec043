/*
 * Keeps one final reference to a remove control, typed only as View, set once by a subclass
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RemovableImageBaseBinding extends AppDataBinding {

  public final View imgRemove;

  public RemovableImageBaseBinding(View _root, View imgRemove) {
    super(null, _root, 0);
    this.imgRemove = imgRemove;
  }
}
