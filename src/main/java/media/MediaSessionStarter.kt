package media

import android.content.ComponentName
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.util.Log
import com.galdevel.volbooster.volumechange.service.NotificationService

/**
 * Finds the service's media controller among the active sessions (the playing one, else the
 * first), follows it with the service's callback and sends its data to the main screen; stays
 * registered for session changes. Sessions are only visible once notification access is granted.
 */
class MediaSessionStarter(val service: NotificationService) :
    MediaSessionManager.OnActiveSessionsChangedListener {

    fun start() {
        val manager = service.mediaSessionManager ?: return
        val component = ComponentName(service, NotificationService::class.java)
        try {
            // mediaControllers stays null until a listener has been registered once
            if (service.mediaControllers == null) {
                manager.addOnActiveSessionsChangedListener(this, component, service.handler)
            }
            onActiveSessionsChanged(manager.getActiveSessions(component))
        } catch (e: SecurityException) {
            Log.d("MediaSessionStarter", "no notification access: ${e.message}")
        }
    }

    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        val list = controllers ?: emptyList<MediaController>()
        service.mediaControllers = list
        val controller = list.firstOrNull { it.playbackState?.state == PlaybackState.STATE_PLAYING }
            ?: list.firstOrNull()
        service.mediaController?.unregisterCallback(service.mediaCallback)
        service.mediaController = controller
        if (controller == null) return
        controller.registerCallback(service.mediaCallback, service.handler)
        val state = controller.playbackState
        service.isPlaying = state?.state == PlaybackState.STATE_PLAYING
        controller.metadata?.let { service.sendMediaMetadata(it) }
        if (state != null) {
            service.sendPlaybackState(state)
            service.sendProgress(state.position)
        }
        service.handler?.removeCallbacks(service.progressUpdater)
        if (service.isPlaying) {
            service.handler?.post(service.progressUpdater)
        }
    }
}
