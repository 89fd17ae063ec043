package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton;
import com.galdevel.volbooster.volumechange.ui.custom.horizontalseekbar.SeekbarHorizontal;
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain;

/**
 * Views of the volume screen: the knob, the state icon, the preset list, the level bar and the two
 * mirrored visualizers (left = visualizer_1, right = visualizer_2).
 */
public abstract class BaseVisualizerBinding extends AppDataBinding {
	public final RotaryButton rotaryButton;
	public final ImageView volumeIcon;
	public final RecyclerView volumeList;
	public final SeekbarHorizontal volumeSeekBar;
	public final VisualizerMain visualizerLeft;
	public final VisualizerMain visualizerRight;

	public BaseVisualizerBinding(View view, RotaryButton crollerMain, ImageView icVolumeState, RecyclerView recycleVolume, SeekbarHorizontal seekBarVolume, VisualizerMain visualizer1, VisualizerMain visualizer2) {
		super(null, view, 0);
		this.rotaryButton = crollerMain;
		this.volumeIcon = icVolumeState;
		this.volumeList = recycleVolume;
		this.volumeSeekBar = seekBarVolume;
		this.visualizerLeft = visualizer1;
		this.visualizerRight = visualizer2;
	}
}
