package app.ui;

import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;

import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment;
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity;

import listener.OnBroadcastListener;

/**
 * Hands the service's broadcasts to the main screen: song data and playback state to the music
 * bar; a switch between 5 and 10 bands rebuilds the equalizer screen.
 */
public final class MainBroadcastHandler implements OnBroadcastListener {

    public final MainActivity activity;

    public MainBroadcastHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("UPDATE_INFO_MUSIC".equals(action)) {
            MediaMetadata mediaMetadata = intent.getParcelableExtra("INTENT_DATA_INFO_MUSIC");
            if (mediaMetadata != null) {
                activity.updateControlBarUI(mediaMetadata);
            }
        } else if ("UPDATE_STATUS_MUSIC_CONTROLLER".equals(action)) {
            PlaybackState playbackState = intent.getParcelableExtra("INTENT_DATA_STATUS_MUSIC");
            if (playbackState != null) {
                activity.updatePlayButton(playbackState);
            }
        } else if ("ACTION_SWITCH_EQUALIZER".equals(action)) {
            // The band count is read when the equalizer screen is built.
            activity.setEqualizerFragment(new EqualizerFragment());
            if (activity.getTabState() == 1 && !activity.getSupportFragmentManager().isStateSaved()) {
                activity.showEqualizerShowcase();
            }
        }
    }
}
