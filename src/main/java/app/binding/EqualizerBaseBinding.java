/*
 * Holds final references to the views of an equalizer screen: two rotary controls, two
 * visualizers, two lists, the showcase and sub-bass layouts, three images and the scrolling root.
 * A subclass finds these views and hands them to the constructor once. Callers then read the
 * public fields directly, and because the fields are final they are never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton;
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain;

public abstract class EqualizerBaseBinding extends AppDataBinding {

  public final RotaryButton crollerBass;

  public final RotaryButton crollerVirtualizer;

  public final ImageView iconNext;

  public final ImageView icTickSubBass;

  public final ImageView imgPermission;

  public final RelativeLayout layoutShowcase1;

  public final RelativeLayout layoutShowcase2;

  public final LinearLayout layoutSubBass;

  public final RecyclerView rcvOptionEqualizer;

  public final RecyclerView recyclerViewEqualizer;

  public final ScrollView rootView;

  public final VisualizerMain visualizerBass;

  public final VisualizerMain visualizerVisualizer;

  /**
   * Every argument is stored as given, with no null check. Callers must pass views in exactly this
   * parameter order, since several share a type (two RotaryButton, three ImageView, two
   * RecyclerView) and a swapped pair would still compile.
   */
  public EqualizerBaseBinding(View _root, RotaryButton crollerBass,
      RotaryButton crollerVirtualizer, ImageView iconNext, ImageView icTickSubBass,
      ImageView imgPermission, RelativeLayout layoutShowcase1, RelativeLayout layoutShowcase2,
      LinearLayout layoutSubBass, RecyclerView rcvOptionEqualizer,
      RecyclerView recyclerViewEqualizer, ScrollView rootView, VisualizerMain visualizerBass,
      VisualizerMain visualizerVisualizer) {
    super(null, _root, 0);
    this.crollerBass = crollerBass;
    this.crollerVirtualizer = crollerVirtualizer;
    this.iconNext = iconNext;
    this.icTickSubBass = icTickSubBass;
    this.imgPermission = imgPermission;
    this.layoutShowcase1 = layoutShowcase1;
    this.layoutShowcase2 = layoutShowcase2;
    this.layoutSubBass = layoutSubBass;
    this.rcvOptionEqualizer = rcvOptionEqualizer;
    this.recyclerViewEqualizer = recyclerViewEqualizer;
    this.rootView = rootView;
    this.visualizerBass = visualizerBass;
    this.visualizerVisualizer = visualizerVisualizer;
  }
}
