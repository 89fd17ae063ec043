/*
 * Shared helper singleton: holds the equalizer preferences and two asset fonts, checks microphone
 * permission and notification listener access, opens the listener settings screen, gives a short
 * vibration gated by a preference and decodes asset bitmaps. Property initializers and the init
 * block run in declaration order on first use, so preferences is set before the fonts load; the
 * last members only forward to the earlier methods.
 */
package api.compat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import android.os.VibrationEffect
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.galdevel.volbooster.volumechange.app.EQApp
import com.galdevel.volbooster.volumechange.service.NotificationService
import equalizer.prefs.EqualizerPrefs
import java.io.InputStream

object AppUtils {

    @JvmField
    val preferences: EqualizerPrefs?

    init {
        val app = EQApp.getInstance()
        // An existing shared EqualizerPrefs.instance is reused, so this object and any other code
        // that set it read the same preferences.
        if (EqualizerPrefs.instance == null) {
            EqualizerPrefs.instance = EqualizerPrefs(app)
        }
        preferences = EqualizerPrefs.instance
    }

    var fontRegular: Typeface =
        Typeface.createFromAsset(EQApp.getInstance().assets, "font/inter_regular.otf")
    var fontMedium: Typeface =
        Typeface.createFromAsset(EQApp.getInstance().assets, "font/inter_medium.otf")

    @JvmStatic
    fun openNotificationSettings(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        val bundle = Bundle()
        // Component form of the listener service: the package name, a slash, then the service's
        // class name. It is placed both directly on the intent and inside the nested bundle.
        val key = context.packageName + "/" + NotificationService::class.java.name
        bundle.putString(":settings:fragment_args_key", key)
        intent.putExtra(":settings:fragment_args_key", key)
        intent.putExtra(":settings:show_fragment_args", bundle)

        // Launching through the result launcher lets the caller react when the user returns; any
        // exception, such as no screen handling the action, only shows a toast.
        try {
            activityResultLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Please open Setting", Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("ServiceCast")
    fun vibrate(context: Context) {

        // The IS_VIBRATE flag defaults to true, so vibration stays on until it is stored as false.
        // The non-null assertions throw if preferences or its shared preferences are null.
        if (!preferences!!.sharedPreferences!!.getBoolean(
                "IS_VIBRATE",
                true
            )
        ) return

        val vibrator: Vibrator
        val currentApiVersion = Build.VERSION.SDK_INT
        // Each branch gives the same 30 ms pulse: API 31+ through VibratorManager's default
        // vibrator, API 26 to 30 through the Vibrator service with a VibrationEffect, and older
        // versions through the millisecond call.
        if (currentApiVersion >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))

        } else if (currentApiVersion >= Build.VERSION_CODES.O) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            //deprecated in API 26
            vibrator.vibrate(30)
        }
    }

    @JvmStatic
    fun isNotificationListenerEnabled(c: Context): Boolean {
        // True only when this app's own package is among the enabled listener packages; an empty
        // set gives false.
        for (packageName in NotificationManagerCompat.getEnabledListenerPackages(c)) {
            if (packageName == c.packageName) return true
        }
        return false
    }

    fun loadBitmapFromAssets(context: Context, s: String): Bitmap? {
        val assetManager = context.assets
        var image: InputStream? = null

        try {
            image = assetManager.open(s)
        } catch (e: Exception) {
            Log.d("~~~~~", "getBitmapFromAssets: " + e.message)
        }

        // When the stream was opened, it is closed after decoding by also, which still returns the
        // decoded bitmap.
        return BitmapFactory.decodeStream(image).also { image?.close() }
    }

    @JvmStatic
    fun hasRecordAudioPermission(context: Context): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        )
        return hasPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both checks must pass; the second is skipped when the permission is missing.
     */
    fun hasRecordAndNotificationAccess(context: Context): Boolean {
        return hasRecordAudioPermission(context) && isNotificationListenerEnabled(context)
    }

    // Names some screens use for the members above.
    val sharepreUti: EqualizerPrefs?
        get() = preferences

    fun canShowVisualizer(context: Context): Boolean = hasRecordAndNotificationAccess(context)

    fun getBitmapFromAssets(context: Context, s: String): Bitmap? = loadBitmapFromAssets(context, s)

    fun hasMediaPermission(context: Context): Boolean = isNotificationListenerEnabled(context)

    fun requestMediaPermission(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>) =
        openNotificationSettings(context, activityResultLauncher)

    // The volume is read again where it is shown (VolumeObserver); nothing to push from here.
    fun syncVolume(context: Context) {}
}
