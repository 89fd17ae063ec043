package listener

import android.content.Intent

/**
 * Receives the broadcasts a screen registered for.
 */
interface OnBroadcastListener {
    fun onBroadcast(intent: Intent)
}
