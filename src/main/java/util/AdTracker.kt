/*
 * Companion functions work without an instance. Broadcasts go through LocalBroadcastManager, so
 * they stay inside the app's process and reach only receivers registered with that same manager,
 * which register and registerReceiver do; a receiver stays registered until unregister is called
 * with it. The other helpers either query connectivity or build a system intent and start it from
 * the given activity or launcher.
 */
package util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The app's small helpers: in-app broadcasts (LocalBroadcastManager, the channel NotificationService
 * and the screens share), the network check, mail, share and the app's settings page.
 */
class AdTracker {

    /**
     * Instance form of register for callers holding an AdTracker; it uses the same manager and the
     * same single-action filter.
     */
    fun registerReceiver(context: Context, action: String, receiver: BroadcastReceiver) {
        register(context, action, receiver)
    }

    companion object {
        @JvmStatic
        fun sendAppBroadcast(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        @JvmStatic
        fun register(context: Context, action: String, receiver: BroadcastReceiver) {
            // The filter holds one action, so the receiver gets only intents carrying exactly that
            // action.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(action))
        }

        @JvmStatic
        fun unregister(context: Context, receiver: BroadcastReceiver) {
            // Removes the receiver from every filter it was registered with, whatever the action.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }

        // True when the active network has internet capability.
        @JvmStatic
        fun isOnline(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities come back null, which counts as offline.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // Tests the declared internet capability, not a validated connection, so a network
            // that claims internet but cannot reach it still counts as online.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        // Ads are asked for only when online (no purchase removes them).
        @JvmStatic
        fun canShowAds(context: Context): Boolean = isOnline(context)

        // Throws ActivityNotFoundException when no mail app is installed; callers catch it.
        @JvmStatic
        fun sendEmail(activity: Activity, to: Array<String>, subject: String, body: String) {
            // The mailto: scheme limits the targets to mail apps; the recipients travel in
            // EXTRA_EMAIL rather than in the URI.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, to)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun shareApp(activity: Activity) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The shared text is the store page address for this app's own package name.
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.packageName
            )
            // A null title leaves the system's default chooser title, and the chooser asks for a
            // target on each share.
            activity.startActivity(Intent.createChooser(intent, null))
        }

        @JvmStatic
        fun openAppSettings(packageName: String, launcher: ActivityResultLauncher<Intent>) {
            // Starting through the caller's launcher lets the caller get a result callback when
            // the user comes back from the settings page.
            launcher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            )
        }
    }
}
