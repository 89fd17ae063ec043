/*
 * Keeps final references to a vertical seekbar and its paired TextView, set once by a subclass
 * constructor in that order and read directly by callers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustom;

public abstract class VerticalSeekbarBaseBinding extends AppDataBinding {

  public final VerticalSeekbarCustom seekbar;

  public final TextView tvSeekbar;

  public VerticalSeekbarBaseBinding(View _root, VerticalSeekbarCustom seekbar, TextView tvSeekbar) {
    super(null, _root, 0);
    this.seekbar = seekbar;
    this.tvSeekbar = tvSeekbar;
  }
}
