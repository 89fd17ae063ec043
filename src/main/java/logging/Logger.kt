package logging

import android.util.Log

/**
 * Debug log of the app, over android.util.Log.
 */
object Logger {
    private const val TAG = "EQApp"

    val instance: Logger
        get() = this

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
