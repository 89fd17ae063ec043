package listener

import android.view.View

/**
 * Hears a custom seek bar (seekbar.CustomSeekBar and its subclasses). The bars report the touch
 * as onStartTrackingTouch/onStopTrackingTouch; listeners may override either pair of names.
 */
interface SeekBarListener {
    fun onProgressChanged(view: View?, progress: Int, max: Int)

    fun onStartTracking() {}

    fun onStopTracking() {}

    fun onStartTrackingTouch() = onStartTracking()

    fun onStopTrackingTouch() = onStopTracking()
}
