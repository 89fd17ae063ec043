/*
 * Turns settings-change callbacks into music-volume reports: each onChange reads the music
 * stream's volume and calls listener only when it differs from the last value seen.
 */
package observer

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.galdevel.volbooster.volumechange.app.EQApp

/**
 * Watches the system settings and reports the music stream's volume when it has changed.
 */
class VolumeObserver(handler: Handler) : ContentObserver(handler) {
    var listener: VolumeListener? = null
    private val audioManager = EQApp.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Seeded at construction, so only a change made after that is reported.
     */
    private var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    interface VolumeListener {
        fun onVolumeChange(type: Int, currentVolume: Int)

        fun onSeekBarMaxChange()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Changes of unrelated settings also arrive here and are dropped by this comparison, e.g.
        // 7 then 7 reports nothing, 7 then 8 reports 8.
        if (currentVolume != lastVolume) {
            lastVolume = currentVolume
            listener?.onVolumeChange(AudioManager.STREAM_MUSIC, currentVolume)
        }
    }
}
