/*
 * Drives the music stream's volume from three linked inputs: a preset list, a linear seek bar and
 * a rotary knob. All three share a 0..28 level scale, where 0..14 covers the stream's own range
 * and 15..28 adds boost on top of the stream's maximum. Boost is sent as an ACTION_BOOSTER_VOLUME
 * local broadcast when notification-listener access is on, and goes through a LoudnessEnhancer
 * otherwise. Every setVolume call ends in releaseEffects, which clears boost and zeroes the saved
 * POS_BOOST_VOLUME, so boost paths save their position only after setting the stream. A settings
 * ContentObserver copies outside volume changes back into the controls.
 */
package volume

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.compat.AppUtils
import app.binding.BaseVisualizerBinding
import dialog.WarningDialog
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity
import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain
import model.VolumeItem
import app.base.BaseFragment
import java.lang.ref.SoftReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observer.VolumeObserver
import adapter.VolumeAdapter
import listener.SeekBarListener

class VolumeFragment : BaseFragment<BaseVisualizerBinding>() {
    private lateinit var volumeAdapter: VolumeAdapter
    private var maxVolume = 0
    /**
     * Last level chosen on the knob, with progress 0..3 collapsed to 0; onStopTrackingTouch
     * applies it.
     */
    private var seekLevel = ZERO_INDEX
    /**
     * Assigned in setupViews; every stream read and write goes through it.
     */
    @JvmField var audioManager: AudioManager? = null
    private var loudnessEnhancer: LoudnessEnhancer? = null
    private var warningDialog: WarningDialog? = null
    private var volumeObserver: VolumeObserver? = null
    /**
     * Flipped by each setVolume call that passes isBoost; it picks which of two write orders runs,
     * so the final stream index alternates between index and index + 1.
     */
    private var alternate = false
    /**
     * Stream index computed by applyPreset for presets 0..3 before it is passed to setVolume.
     */
    private var targetVolume: Int = 0
    /**
     * Top of the shared scale for both the seek bar and the knob; level 14 is where the stream
     * itself reaches maxVolume.
     */
    private val maxLevel = 28
    private val volumeLabels = ArrayList<VolumeItem>()
    /**
     * Loaded from preferences in setupViews and cleared after the boost warning is shown once.
     */
    private var showWarning = true
    /**
     * These two timestamps start at construction time, so observer events in the first two seconds
     * are dropped as well.
     */
    private var lastSelectTime = System.currentTimeMillis()
    private var lastSeekTime = System.currentTimeMillis()

    override val layoutId: Int = R.layout.volume_fragment

    /**
     * A stream volume of 0 also runs applyPreset(0), which writes 0 again and releases any boost
     * through setVolume.
     */
    private fun updateVolumeIcon() {

        // If audioManager is null the comparison is false and the unmuted icon is shown.
        if (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == ZERO_INDEX) {
            binding.volumeIcon.setImageResource(R.drawable.ic_off_volume)
            applyPreset(0)
        }  else {
            binding.volumeIcon.setImageResource(R.drawable.ic_volume)
        }
    }

    override fun setupViews() {
        binding.rotaryButton.apply {
            setButtonFgPadding(0f)
            setButtonStartDegrees(213)
            setMaxRotateDegrees(265)
            setProgress(6)
            setProgressStartDegrees(215)
            setButtonFgImgRes(SoftReference(AppUtils.getBitmapFromAssets(context, "theme/croller_in.png")))
            setProgressBgImgRes(R.drawable.oval_croll)
            setProgressFgImgRes(R.drawable.oval_croll_select)


        }
        binding.visualizerLeft.rotationY = 55F
        binding.visualizerRight.rotationY = -55F
        binding.visualizerLeft.setPlayerDirection(VisualizerMain.PlayerDirection.left)
        binding.visualizerRight.setPlayerDirection(VisualizerMain.PlayerDirection.right)

        // Both controls get the same max, so a given level sits at the same relative position on
        // each.
        binding.volumeSeekBar.max = maxLevel
        binding.rotaryButton.setProgressMax(maxLevel)

        audioManager =
            context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Read once per view; all conversions between levels, presets and stream indexes scale
        // against this value.
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // The main-looper handler makes the observer's callbacks run on the UI thread, where they
        // can touch the views.
        volumeObserver = VolumeObserver(Handler(Looper.getMainLooper()))
        context?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver!!
        )
        // Stays null when there is no context, and the boost warning is then skipped silently.
        warningDialog = context?.let { WarningDialog(it) }

        // List order is the position used by applyPreset and selectItem: 0 is mute, 3 is full
        // stream volume, and 4..7 are boost.
        // setupViews runs again each time the view is re-created (tab switching).
        volumeLabels.clear()
        volumeLabels.add(VolumeItem(getString(R.string.text_mute)))
        volumeLabels.add(VolumeItem(getString(R.string.text_30)))
        volumeLabels.add(VolumeItem(getString(R.string.text_60)))
        volumeLabels.add(VolumeItem(getString(R.string.text_100)))
        volumeLabels.add(VolumeItem(getString(R.string.text_125)))
        volumeLabels.add(VolumeItem(getString(R.string.text_150)))
        volumeLabels.add(VolumeItem(getString(R.string.text_175)))
        volumeLabels.add(VolumeItem(getString(R.string.text_max)))

        // A tap on a list row calls applyPreset with the row's position.
        volumeAdapter = VolumeAdapter(object : VolumeAdapter.ItemCallback {
            override fun onSelect(position: Int) {
                applyPreset(position)
            }
        })
        volumeAdapter.items.clear()

        volumeAdapter.items.addAll(volumeLabels)
        volumeAdapter.notifyDataSetChanged()

        binding.volumeList.setAdapter(volumeAdapter)
        volumeObserver!!.listener = object : VolumeObserver.VolumeListener {
            override fun onVolumeChange(type: Int, currentVolume: Int) {
                // Ignores changes within two seconds of a list or knob/seek selection, so the
                // fragment's own volume writes do not feed back into the controls.
                if (System.currentTimeMillis() - lastSelectTime < 2000 || System.currentTimeMillis() - lastSeekTime < 2000)
                    return
                Log.d("Kaiii", "System.currentTimeMillis() - ${System.currentTimeMillis()} lastSelectTime ${lastSelectTime} ")
                Log.d("Kaiii", "System.currentTimeMillis() - lastSelectTime ${System.currentTimeMillis() - lastSelectTime}")
                // The stream index is used directly as a level on the 0..28 scale. For example, an
                // outside change to 10 selects list item 2 and puts the seek bar and knob at 10.
                // Values above 15 match no branch and change nothing.
                when (currentVolume) {
                    in 0..0 -> {
                        updateVolumeIcon()
                        updateAdapterSelection(0)
                        updateSeekBarPosition(ZERO_INDEX)
                        setSeekProgress(currentVolume)
                    }
                    in 1..7 -> {
                        updateVolumeIcon()
                        updateAdapterSelection(currentVolume)
                        updateSeekBarPosition(currentVolume)
                        setSeekProgress(currentVolume)
                    }
                    in 8..13 -> {
                        updateVolumeIcon()
                        updateAdapterSelection(currentVolume)
                        updateSeekBarPosition(currentVolume)
                        setSeekProgress(currentVolume)
                    }
                    in 14..15 -> {
                        updateVolumeIcon()
                        updateAdapterSelection(currentVolume)
                        updateSeekBarPosition(currentVolume)
                        setSeekProgress(currentVolume)
                    }
                }
            }

            override fun onSeekBarMaxChange() {
                Log.d("Kaiii", "onSeekBarMaxChange ")

            }
        }
        // Runs after the adapter and listener are set, because it selects adapter items and moves
        // both controls.
        restoreVolume()

        if (context != null) {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            showWarning = sharedPrefs.getBoolean("IS_SHOW_DIALOG_WARNING", true)
        }
    }

    /**
     * Maps a percent to a gain that rises linearly to 8000 at 100, so 50 gives 4000 (setTargetGain
     * takes millibels). A single enhancer is reused, and a failed construction leaves it null so
     * that the next call tries again.
     */
    private fun setLoudness(level: Int) {
        val target = (8000f) * (level / 100.0f)
        if (loudnessEnhancer == null) {
            loudnessEnhancer = try {
                // Built on audio session 0 rather than on a player's own session.
                LoudnessEnhancer(0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (loudnessEnhancer != null) {
            try {
                loudnessEnhancer!!.setTargetGain(target.toInt())
                loudnessEnhancer!!.enabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Turns a seek or knob level into a list selection and a stream or boost value. Branches are
     * tested in order, so 20 selects item 4 rather than 5, and levels from 1 to 12 leave the list
     * selection as it was.
     */
    private fun onVolumeSelected(level: Int) {
        if (level == 0) {
            volumeAdapter.selectItem(0)
        } else if (level in 13..16) {
            volumeAdapter.selectItem(3)
            lastSelectTime = System.currentTimeMillis()

        } else if (level in 18..20) {
            Log.d("Kaiii", "onSelect 125")
            volumeAdapter.selectItem(4)
            lastSelectTime = System.currentTimeMillis()

        } else if (level in 20..23) {
            Log.d("Kaiii", "onSelect 150")
            volumeAdapter.selectItem(5)
            lastSelectTime = System.currentTimeMillis()

        } else if (level in 24..26) {
            volumeAdapter.selectItem(6)
            lastSelectTime = System.currentTimeMillis()

        } else if (level in 27..maxLevel) {
            volumeAdapter.selectItem(7)
            lastSelectTime = System.currentTimeMillis()
        }
        context?.apply {
            // Above level 14 the stream stays at max and the rest is applied as boost
            if (level > 14) {
                setVolume(maxVolume)
                if (AppUtils.isNotificationListenerEnabled(this)) {
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent("ACTION_BOOSTER_VOLUME").apply {
                            putExtra(
                                "VALUE_BOOST_VOLUME",
                                (level * 100 / maxLevel)
                            )
                        })
                } else {
                    setLoudness(level * 100 / maxLevel)
                }
                // Kept for restoreVolume; setVolume above has just cleared it.
                AppUtils.preferences!!.setInt(level, "POS_BOOST_VOLUME")
            } else {
                // Level 14 is the stream's maximum; lower levels take their share of it.
                setVolume((level * maxVolume / 14))
            }
            AppUtils.vibrate(this)
        }
    }

    /**
     * A saved boost position above 15 means boost was active, so both controls go back to that
     * level. Otherwise the list, seek bar and knob follow the current stream index.
     */
    private fun restoreVolume() {
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val savePosBoostVolume = AppUtils.preferences!!.getInt(0, "POS_BOOST_VOLUME")
        if (savePosBoostVolume > 15) {
            setSeekProgress(savePosBoostVolume)
            updateSeekBarPosition(savePosBoostVolume)

        } else {
            // Throws if audioManager is null, since the stream volume is then null.
            updateAdapterSelection(currentVolume!!)
            updateSeekBarPosition(currentVolume)
            setSeekProgress(currentVolume)

        }

    }

    /**
     * In broadcast mode this asks the receiver to clear its boost and still releases any local
     * enhancer. In local mode it disables the enhancer and then releases it. Either way the saved
     * boost position is reset to 0.
     */
    private fun releaseEffects() {
        if (AppUtils.isNotificationListenerEnabled(requireContext())) {
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("CLEAR_VALUE_BOOST"))
            loudnessEnhancer?.release()
            loudnessEnhancer = null


        } else {
            loudnessEnhancer?.let { l ->
                l.enabled = false
                loudnessEnhancer?.release()
                loudnessEnhancer = null
            }

        }

        AppUtils.preferences!!.setInt(0, "POS_BOOST_VOLUME")
    }

    /**
     * Presets follow the list order. With maxVolume 15, preset 1 gives 15 * 30 / 100 = 4 and
     * preset 2 gives 9 through integer division.
     */
    fun applyPreset(preset: Int) {
        when (preset) {
            0 -> targetVolume = 0
            1 -> targetVolume = maxVolume * 30 / 100
            2 -> targetVolume = maxVolume * 60 / 100
            3 -> targetVolume = maxVolume
            4, 5, 6, 7 -> {
                // Boost presets
                if (showWarning) {
                    warningDialog?.show()
                    showWarning = false
                    val sharedPrefs =
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                    com.vungle.warren.utility.e_2.R("IS_SHOW_DIALOG_WARNING", false, sharedPrefs)
                }

                // Percent boost for each preset; it is sent or applied the same way
                // onVolumeSelected applies a level above 14.
                val extraBoost = when (preset) {
                    4 -> 25
                    5 -> 50
                    6 -> 75
                    else -> 100
                }
                // Position on the 0..28 scale that the seek bar and knob move to for this preset;
                // it is also saved for restoreVolume.
                val index = when (preset) {
                    4 -> 18
                    5 -> 22
                    6 -> 25
                    else -> 28
                }

// Apply the boost
                if (AppUtils.isNotificationListenerEnabled(requireContext())) {
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(Intent("ACTION_BOOSTER_VOLUME").apply {
                            putExtra(
                                "VALUE_BOOST_VOLUME",
                                extraBoost
                            )
                        })
                } else {
                    setLoudness(extraBoost)
                }

                // Boost presets leave the stream index unchanged and do not call setVolume, so the
                // boost stays in place.
                setSeekProgress(index)
                updateSeekBarPosition(index)
                AppUtils.preferences!!.setInt(index, "POS_BOOST_VOLUME")
                return // Exit early for boost mode
            }
        }
        // Only the 30% and 60% presets pass isBoost, which makes setVolume end on index or index +
        // 1 in turn.
        if (preset == 1 || preset == 2) setVolume(targetVolume, 100)
        else setVolume(targetVolume)
    }

    override fun setupListeners() {

        // Captured by the seek bar listener; it holds the latest progress until the touch ends and
        // the level is applied.
        var seekBarVolume = 0


        binding.volumeSeekBar.apply {
            onProgressChangeListener = object : SeekBarListener {
                override fun onProgressChanged(view: View?, progress: Int, max: Int) {
                    AppUtils.vibrate(this@VolumeFragment.context!!)
                    seekBarVolume = progress
                }

                override fun onStartTrackingTouch() {


                }

                override fun onStopTrackingTouch() {
                    Log.d("Kaiii", "seekBarVolume " + seekBarVolume + " -- max " + binding.volumeSeekBar.max)
                    // Levels 13..20 stamp lastSeekTime, so the observer ignores the stream change
                    // that this selection causes.
                    if (seekBarVolume in 13..20) lastSeekTime = System.currentTimeMillis()
                    onVolumeSelected(seekBarVolume)
                    // Copies the seek bar's level onto the knob so that both controls agree.
                    setSeekProgress(seekBarVolume)
                    updateVolumeIcon()
                }
            }
        }
        binding.rotaryButton.apply {
            onSeekBarChangeListener = object : RotaryButton.OnRotaryChangeListener {
                override fun onProgressChanged(progress: Int) {
                    AppUtils.vibrate(this@VolumeFragment.context!!)
                    // The knob's lowest four steps all count as mute.
                    if (progress in 0..3) {
                        seekLevel = 0
                    } else {
                        seekLevel = progress
                    }

                }

                override fun onStartTrackingTouch() {
                }

                override fun onStopTrackingTouch() {
                    if (seekLevel in 13..20) lastSeekTime = System.currentTimeMillis()
                    onVolumeSelected(seekLevel)
                    // Copies the knob's level onto the seek bar.
                    updateSeekBarPosition(seekLevel)
                    updateVolumeIcon()

                }
            }
        }
        // Matches the icon's id but runs no action.
        binding.volumeIcon.setOnClickListener {
            when (it.id) {

                binding.volumeIcon.id -> {
                }
            }
        }
    }

    /**
     * Maps a stream index to a list row: 0 is mute, 1..7 is 30%, 8..13 is 60%, and maxVolume or
     * maxVolume - 1 is 100%. With maxVolume 15, index 14 selects row 3. Any other index keeps the
     * current row but still sets the unmuted icon.
     */
    private fun updateAdapterSelection(index: Int) {
        if (index == 0) {
            binding.volumeIcon.setImageResource(R.drawable.ic_off_volume)
            volumeAdapter.selectItem(0)
        } else {
            when (index) {
                in 1..7 -> volumeAdapter.selectItem(1)
                in 8..13 -> volumeAdapter.selectItem(2)
                maxVolume, maxVolume - 1 -> volumeAdapter.selectItem(3)
            }
            binding.volumeIcon.setImageResource(R.drawable.ic_volume)
        }

    }

    /**
     * Only whether isBoost is null matters; its value is never read. Flags 0 write the stream
     * without showing the system volume UI.
     */
    private fun setVolume(initIndex: Int, isBoost: Int? = null) {
        var index = initIndex
        // Example with index 4: when alternate is false the stream goes to 5 and then ends at 4;
        // when it is true it goes to 4 and then ends at 5.
        if (isBoost != null) {
            if (alternate) {
                Log.d("LeoKAI", "case1")
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    index,
                    0
                )
                releaseEffects()
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    index + 1,
                    0
                )
            } else {
                Log.d("LeoKAI", "case2")
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    index + 1,
                    0
                )
                releaseEffects()
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    index,
                    0
                )
            }
            // Runs once more after the final write, so no boost outlives a preset change.
            releaseEffects()
            alternate =
                !alternate // Lật trạng thái alternate để lần sau tăng giảm khác nhau
        } else {
            audioManager?.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                index,
                0
            )
            releaseEffects()
        }
    }

    /**
     * Clamps to the seek bar's max, so stream or boost levels above 28 show as full.
     */
    private fun updateSeekBarPosition(volumeLevel: Int) {
        if (volumeLevel < binding.volumeSeekBar.max) binding.volumeSeekBar.setPosChange(volumeLevel)
        else binding.volumeSeekBar.setPosChange(binding.volumeSeekBar.max)
    }

    override fun onStart() {
        super.onStart()
        // Waits 700 ms after start and then, only if record and notification access are granted,
        // asks the host activity to start its visualizer. The cast requires the host to be
        // MainActivity.
        lifecycleScope.launch {
            delay(700)
            this@VolumeFragment.lifecycle
            if (AppUtils.hasRecordAndNotificationAccess(requireContext())) {
                Log.d("LeoKai", "initVisualizer")
                (activity as MainActivity).initVisualizer()

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setupViews registers a new observer each time the view is created.
        volumeObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
    /**
     * Moves the rotary knob, not the seek bar; updateSeekBarPosition moves the seek bar.
     */
    fun setSeekProgress(progress: Int) {
        binding.rotaryButton.setProgress(progress)

    }

}
