/*
 * Keeps one final reference to a FrameLayout, set once by a subclass constructor and read directly
 * by callers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends AppDataBinding {

  public final FrameLayout frLayout;

  public FrameBaseBinding(View _root, FrameLayout frLayout) {
    super(null, _root, 0);
    this.frLayout = frLayout;
  }
}
