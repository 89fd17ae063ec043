/*
 * Runs as a notification listener that hosts system-wide audio effects (Equalizer, BassBoost,
 * Virtualizer, LoudnessEnhancer and, on API 28 and up, a 10-band DynamicsProcessing chain), a
 * full-screen overlay view, and a bridge from the active media controller to the app's UI. Most
 * work is triggered by broadcasts that volumeKeyReceiver dispatches by action name. The effects
 * live in fields, are created lazily by initEqualizer, getBassBoost and getVirtualizer, and are
 * reused by the receiver branches and by setOnOffEqualizer. Media updates flow out of
 * mediaCallback and progressUpdater as local broadcasts through sendMediaMetadata,
 * sendPlaybackState and sendProgress. onListenerConnected must set up the lateinit fields before
 * the receiver is registered, and onDestroy unregisters it and releases the effects.
 */
package com.galdevel.volbooster.volumechange.service

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.DynamicsProcessing
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews


import api.compat.AppUtils

import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity

import equalizer.prefs.EqualizerPrefs

import compat.NotificationBuilder

import notification.NotificationMain

import media.MediaSessionStarter

import tasks.DelayedShowTask

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import util.AdTracker

import app.border.ViewGradientLayout

/**
 * Several lateinit fields (context, sharePreferenceUtil, notificationMain, viewEdge,
 * windowManager, params) are first set in onListenerConnected. Any method that reads one of them
 * before that throws UninitializedPropertyAccessException. The try blocks that catch Exception
 * absorb it; code outside a try does not.
 */
class NotificationService : NotificationListenerService() {

    companion object {
        /**
         * Passed as the first argument to sharePreferenceUtil.getInt next to a preference key,
         * when a stored preset position is read.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Used as the DynamicsProcessing priority. A higher AudioEffect priority lets this instance
     * win control when another app uses the same effect on the same session.
     */
    val priority = Int.MAX_VALUE

    // 10-Band Equalizer frequencies
    val bandFrequencies = intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
    /**
     * Loops run band over 0 until bandCount and index bandFrequencies and the gain arrays by that
     * band, so each of those arrays needs at least this many entries.
     */
    val bandCount = 10

    // DynamicsProcessing
    var dynamicsProcessing: DynamicsProcessing? = null
    /**
     * The same Eq object serves as both the pre-EQ and the post-EQ stage, in
     * initDynamicsProcessing and in setBandGain, so one band gain is applied twice in the chain.
     */
    var dynamicsEq: DynamicsProcessing.Eq? = null
    var dynamicsMbc: DynamicsProcessing.Mbc? = null
    var dynamicsLimiter: DynamicsProcessing.Limiter? = null

    /**
     * Limiter settings in DynamicsProcessing units: attack and release in milliseconds, ratio as
     * N:1, threshold in dB. Here that means a 1 ms attack, a 60 ms release, a 10:1 ratio and a -6
     * dB threshold.
     */
    val limiterEnabled = true
    val limiterAttack = 1.0f
    val limiterRelease = 60.0f
    val limiterRatio = 10.0f
    val limiterThreshold = -6.0f
    /**
     * Filled in initDynamicsProcessing from the selected stored preset, or from the fallback
     * preset when reading fails, and then applied band by band through setBandGain.
     */
    lateinit var currentEqualizerValues: IntArray
    /**
     * Channel count for the DynamicsProcessing config. The stages are then applied with the
     * AllChannelsTo calls.
     */
    val channelCount = 1
    /**
     * Enables the DynamicsProcessing effect and each of its stages when they are built.
     * onListenerConnected sets it, and initDynamicsProcessing sets it again from the same key, but
     * with a default of true instead of false.
     */
    var equalizerOn = false


    lateinit var windowManager: WindowManager
    lateinit var viewEdge: ViewGradientLayout
    /**
     * Guard for the overlay. It is set before addView, so a repeated KEY_ON_EDGE does not add the
     * view twice. It is reset when addView fails and in hideEdgeView.
     */
    var edgeViewAttached: Boolean = false
    lateinit var screenSize: Point
    var counter = 0
    lateinit var params: WindowManager.LayoutParams
    var equalizer: Equalizer? = null
    @JvmField var bassBoost: BassBoost? = null
    @JvmField var virtualizer: Virtualizer? = null
    var loudnessEnhancer: LoudnessEnhancer? = null
    /**
     * Band level limits in millibels, copied from equalizer.bandLevelRange by initEqualizer. They
     * stay 0 until that method runs. ACTION_CHANGE_VALUES_EQUALIZER clamps incoming levels to this
     * range.
     */
    var maxBandLevel: Int = 0
    var minBandLevel: Int = 0
    var mediaSessionManager: MediaSessionManager? = null
    var mediaController: MediaController? = null
    var mediaControllers: List<MediaController>? = null
    lateinit var myBroadcast: AdTracker
    var audioManager: AudioManager? = null
    /**
     * Last playing flag reported through onPlaybackStateChanged. action_start reads it to choose
     * between pause and play.
     */
    var isPlaying: Boolean = false
    lateinit var notificationMain: NotificationMain
    /**
     * Main-looper handler created in onListenerConnected. mediaCallback and progressUpdater
     * dereference it with !!, so a callback that arrives before connection throws.
     */
    var handler: Handler? = null
    private lateinit var context: Context
    lateinit var sharePreferenceUtil: EqualizerPrefs
    val logTag = "MainServiceNotification"


    /**
     * Dispatches on the intent action. A null or empty action is ignored, and an action without a
     * matching branch in the when does nothing.
     */
    val volumeKeyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val actionName = intent.action
            if (actionName != null && !actionName.isEmpty()) {
                when (actionName) {

                    "ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP" -> {

                    }

                    "OFF_OVERLAY" -> {
                        // The overlay is hidden only when overlay permission is granted and both
                        // ONOFFEDGE and DRAWOTHERAPP are true. In every other case this branch
                        // does nothing.
                        if (Settings.canDrawOverlays(this@NotificationService.context)
                            && sharePreferenceUtil.getBoolean("ONOFFEDGE", false)
                            && sharePreferenceUtil.getBoolean("DRAWOTHERAPP", false)
                        ) {
                            hideEdgeView()
                        }
                    }

                    "ACTION_UPDATE_ALL_EDGE_LIGHTING" -> {

                        // Reads the lateinit viewEdge, so this branch needs onListenerConnected to
                        // have run.
                        viewEdge.viewGradient.refreshAll()
                    }


                    "ACTION_UPDATE_VIR" -> {

                        // getVirtualizer creates the effect when it is missing, which enables it.
                        // The stored ON_OFF_VIRUALIZER switch then overrides that enabled state.
                        val virtualizer = getVirtualizer()
                        val prefs = sharePreferenceUtil.prefs!!
                        virtualizer.enabled = prefs.getBoolean("ON_OFF_VIRUALIZER", false)
                    }

                    "ACTION_CHANGE_VALUE_SUB_BASS" -> try {
                        // Reads a property snapshot, changes only its strength, and writes it
                        // back. 1000 is the top of the BassBoost strength range of 0 to 1000. If
                        // bassBoost is still null, the !! throws and the catch logs it.
                        val properties = bassBoost!!.properties
                        if (intent.getBooleanExtra("INTENT_CHANGE_SUB_BASS", false)) {
                            properties.strength = 1000
                        } else {
                            properties.strength = 0
                        }
                        bassBoost!!.setProperties(properties)
                    } catch (ex: Exception) {
                        Log.d(this@NotificationService.logTag, "onReceive: $ex")
                    }

                    "ACTION_CHANGE_VALUE_VIEW_ITEMS_BASS" -> try {
                        // This sets BassBoost strength from a short extra, defaulting to 0.
                        getBassBoost()
                            .setStrength(
                                intent.getShortExtra(
                                    "INTENT_CHANGE_VALUES_VIEW_ITEMS_BASS",
                                    0.toShort()
                                )
                            )
                    } catch (ex: Exception) {
                        Log.d(this@NotificationService.logTag, "onReceive: $ex")
                    }

                    "ACTION_CHANGE_VALUE_3D_BASS" -> try {
                        // This extra drives the Virtualizer strength, defaulting to 0.
                        getVirtualizer()
                            .setStrength(intent.getShortExtra("INTENT_CHANGE_VALUES_3D_SOUND", 0.toShort()))
                    } catch (ex: Exception) {
                        Log.d(this@NotificationService.logTag, "onReceive: $ex")
                    }

                    "ACTION_BOOSTER_VOLUME" -> {

                        // VALUE_BOOST_VOLUME is treated as a percentage of 8000 millibels. For
                        // example, 50 gives 0.5 × 8000 = 4000 mB (40 dB), and the default of 1
                        // gives 80 mB.
                        val valueUp = intent.extras
                        if (valueUp != null) {
                            var ii = valueUp.getInt("VALUE_BOOST_VOLUME", 1)
                            val targetGain = (ii * 1.0f / 100) * 8000
                            // The enhancer is built on global session 0 only when missing. If the
                            // constructor throws, the field stays null and the next check skips
                            // the gain step.
                            if (loudnessEnhancer == null) {
                                try {
                                    this@NotificationService.loudnessEnhancer =
                                        LoudnessEnhancer(0)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            if (loudnessEnhancer != null) {
                                val gain = targetGain.toInt()
                                try {
                                    loudnessEnhancer!!.setTargetGain(gain)
                                    loudnessEnhancer!!.enabled = true
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }

                    "CLEAR_VALUE_BOOST" -> if (loudnessEnhancer != null) {
                        // Released and set to null, so the next ACTION_BOOSTER_VOLUME constructs a
                        // fresh LoudnessEnhancer instead of using a released one.
                        loudnessEnhancer!!.release()
                        loudnessEnhancer = null
                    }

                    "SWITCH_BACK_UPDATE_MEDIA_DATA" -> {
                        Log.d("Rowan", "SWITCH_BACK_UPDATE_MEDIA_DATA START")
                        val index = DEFAULT_INDEX
                        // initMediaSession only posts a task that runs 150 ms later. The checks
                        // below therefore see whatever mediaController held before this call, and
                        // send nothing when it was null.
                        initMediaSession()
                        Log.d(
                            "Rowan", if (mediaController == null) "SWITCH_BACK_UPDATE_MEDIA_DATA NULL"
                            else "UP " + mediaController!!.metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
                        )
                        if (mediaController != null) {
                            val metadata = mediaController!!.metadata
                            if (metadata != null) {
                                Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 1")
                                sendMediaMetadata(metadata)
                            }
                            Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 2")
                            val playbackState = mediaController!!.playbackState
                            if (playbackState != null) {
                                Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 3")
                                // Position is sent before state, so listeners get the current
                                // progress along with the playback state.
                                sendProgress(playbackState.position)
                                sendPlaybackState(mediaController!!.playbackState)
                            }
                        }
                    }

                    "ACTION_CHANGE_VALUES_EQUALIZER" -> {


                        // initEqualizer also refreshes minBandLevel and maxBandLevel, which the
                        // clamp below depends on.
                        if (equalizer == null) {
                            initEqualizer()
                        }
                        if (!equalizer!!.enabled) {
                            equalizer!!.enabled = true
                        }
                        val band = intent.getIntExtra("values_5band", 0)
                        val level = intent.getIntExtra("values_5levels", 0)
                        Log.d("Casey", "ACTION_CHANGE_VALUES_EQUALIZER_5_BAND : band: $band-- level : $level")
                        var levelUp = level
                        // Clamps to the device range. For example, with a range of -1500..1500 mB,
                        // a level of 2000 becomes 1500 and a level of -1800 becomes -1500.
                        if (levelUp > maxBandLevel) levelUp = maxBandLevel
                        if (levelUp < minBandLevel) levelUp = minBandLevel
                        try {
                            // Narrowed to Short. A band index outside the equalizer's band count
                            // makes setBandLevel throw, which the catch logs.
                            equalizer!!.setBandLevel(band.toShort(), levelUp.toShort())
                        } catch (ex: Exception) {
                            Log.d(this@NotificationService.logTag, "onReceive: ")
                        }
                    }

                    "ACTION_CHANGE_INDEX_EQUALIZER_10BAND" -> {

                        val band = intent.getIntExtra("values_10bands", 0)
                        val level = intent.getIntExtra("values_10level", 0)
                        Log.d("Casey", "ACTION_CHANGE_INDEX_EQUALIZER_10BAND : band: $band-- level : $level")
                        // setBandGain acts only on API 28 and up, once DynamicsProcessing and its
                        // Eq exist. Otherwise the message has no effect.
                        setBandGain(band, level)
                    }

                    "ACTION_UPDATE_EQUALIZER_10_BAND_FOR_ALL" -> {
                        // A missing extra returns from onReceive. The loop reads bandCount
                        // entries, so an array shorter than 10 throws
                        // ArrayIndexOutOfBoundsException here, outside any try.
                        val dataEqualizer =
                            intent.getIntArrayExtra("INTENT_DATA_VALUE_EQUALIZER_10_BAND") ?: return
                        for (band in 0 until bandCount) {  // bandCount = 10 for DynamicsProcessing
                            setBandGain(band, dataEqualizer[band])
                        }
                    }

                    "ACTION_UPDATE_EQUALIZER_5_BAND_FOR_ALL" -> {

                        val dataEqualizer =
                            intent.getIntArrayExtra("INTENT_DATA_VALUE_EQUALIZER_5_BAND") ?: return
                        if (equalizer == null) {
                            initEqualizer()
                        }
                        // A preset only sets the levels; the switch (ONOFF_EQUALIZER) turns the
                        // Equalizer on or off.
                        for (band in dataEqualizer.indices) {
                            // Stops the whole loop if the Equalizer could not be created. Levels
                            // are passed through without the min/max clamp used in
                            // ACTION_CHANGE_VALUES_EQUALIZER.
                            if (equalizer == null) return
                            try {
                                equalizer?.setBandLevel(band.toShort(), dataEqualizer[band].toShort())

                            } catch (e: Exception) {
                                Log.d(this@NotificationService.logTag, "onReceive: ${e.message}")

                            }
                        }
                    }
                    // update index equalizer
                    "ACTION_CHANGE_INDEX_EQUALIZER" -> {
                        val position = intent.getShortExtra("values5Band", 0.toShort())
                        if (equalizer == null) {
                            initEqualizer()
                        }
                        // Applies the platform preset at the given index (0 when the extra is
                        // missing). An invalid index makes usePreset throw, and nothing here
                        // catches it.
                        equalizer!!.usePreset(position)

                    }

                    "KEY_ONOFF_EQUALIZER" -> {
                        val index = DEFAULT_INDEX
                        // setOnOffEqualizer reads ONOFF_EQUALIZER again from preferences instead
                        // of reading anything from the intent.
                        setOnOffEqualizer()
                    }

                    "action_start" -> if (mediaController != null) {
                        // Toggles according to the last state reported by mediaCallback, not
                        // according to the controller's current state.
                        val isPlaying = isPlaying
                        if (isPlaying) {
                            mediaController!!.transportControls.pause()
                        } else {
                            mediaController!!.transportControls.play()
                        }
                    }
                    "action_previous" -> {
                        if (mediaController != null) mediaController!!.transportControls.skipToPrevious()
                    }

                    "action_next" -> {
                        if (mediaController != null) mediaController!!.transportControls.skipToNext()
                    }

                    "RELOAD_MEDIA" -> {
                        // Same refresh as SWITCH_BACK_UPDATE_MEDIA_DATA, except that no playback
                        // state is broadcast.
                        Log.d("Rowan", "RELOAD_MEDIA START")
                        val index = DEFAULT_INDEX
                        initMediaSession()
                        if (mediaController == null) {
                            Log.d("Rowan", "RELOAD_MEDIA NULL")
                        }
                        if (mediaController != null) {
                            val metadata = mediaController!!.metadata
                            if (metadata != null) {
                                Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 4")
                                sendMediaMetadata(metadata)
                            }
                            Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 5")
                            val playbackState = mediaController!!.playbackState
                            if (playbackState != null) {
                                Log.d("Rowan", "Update Status :SWITCH_BACK_UPDATE_MEDIA_DATA 6")
                                sendProgress(playbackState.position)
                            }
                        }
                    }

                    "ONOFF_NOTIFICATION_EDGE" -> if (intent.getBooleanExtra("onOffnotiEdge", false)) {
                        // Builds and posts the edge-lighting notification only when onOffnotiEdge
                        // is true. A false extra leaves any existing notification untouched.
                        val sdkInt = Build.VERSION.SDK_INT
                        notificationMain.createChannel()
                        val notificationContext = notificationMain.context
                        val builder = NotificationBuilder(notificationContext, "EQUALIZER_BASS_CHANELID")
                        val remoteView = RemoteViews(notificationContext.packageName, R.layout.edge_notitfication)
                        val edgeIntent = Intent(notificationContext, NotificationService::class.java)
                        edgeIntent.action = "ACTION_ON_OFF_EDGE"
                        val mainIntent = Intent(notificationContext, MainActivity::class.java)
                        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        val edgePendingIntent: PendingIntent
                        val mainPendingIntent: PendingIntent
                        // On API 31 and up, every PendingIntent needs an explicit mutability flag,
                        // so both are immutable. Below that, the service intent is one-shot and
                        // the activity intent replaces any earlier one through
                        // FLAG_CANCEL_CURRENT.
                        if (sdkInt >= Build.VERSION_CODES.S) {
                            edgePendingIntent = PendingIntent.getService(
                                notificationContext, 0, edgeIntent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                            mainPendingIntent = PendingIntent.getActivity(
                                notificationContext, 0, mainIntent,
                                PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            edgePendingIntent = PendingIntent.getService(
                                notificationContext, 0, edgeIntent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            )
                            mainPendingIntent = PendingIntent.getActivity(
                                notificationContext, 0, mainIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT
                            )
                        }
                        // The cancel icon and the switch icon both fire the same service
                        // PendingIntent.
                        remoteView.setOnClickPendingIntent(R.id.img_cancel, edgePendingIntent)
                        remoteView.setOnClickPendingIntent(R.id.img_onOff, edgePendingIntent)
                        val switchIcon: Int
                        // The status text and the switch icon follow the ONOFFEDGE preference,
                        // read through AppUtils.preferences at the moment the notification is
                        // built.
                        if (AppUtils.preferences!!.prefs!!.getBoolean("ONOFFEDGE", false)) {
                            remoteView.setTextViewText(
                                R.id.txt_status_equalizer,
                                notificationContext.getString(R.string.edge_lighting_notification_on)
                            )
                            switchIcon = R.drawable.icon_sw_v2_on
                        } else {
                            remoteView.setTextViewText(
                                R.id.txt_status_equalizer,
                                notificationContext.getString(R.string.edge_lighting_notification_off)
                            )
                            switchIcon = R.drawable.icon_sw_v2_off
                        }
                        remoteView.setImageViewResource(R.id.img_onOff, switchIcon)
                        val notification = builder.notification
                        notification.icon = R.drawable.icon_home_ch
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                        builder.contentIntent = mainPendingIntent
                        builder.priority = Notification.PRIORITY_HIGH
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                        builder.build().flags = Notification.FLAG_SHOW_LIGHTS or Notification.FLAG_NO_CLEAR
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
                        builder.channelId = "EQUALIZER_BASS_CHANELID"
                        notification.contentView = remoteView
                        builder.contentView = remoteView
                        // The notification built last is the one stored on notificationMain and
                        // posted.
                        notificationMain.notification = builder.build()
                        // Posting with the same fixed id replaces any earlier edge notification
                        // instead of adding a second one.
                        notificationMain.notificationManager!!.notify(170620, notificationMain.notification)
                    }

                    "KEY_ON_EDGE" -> if (Settings.canDrawOverlays(this@NotificationService.context)
                        && sharePreferenceUtil.getBoolean("ONOFFEDGE", false)
                        && sharePreferenceUtil.getBoolean("DRAWOTHERAPP", false)
                    ) {
                        // The flag is set before the attempt, so a second KEY_ON_EDGE during the
                        // attempt is skipped. The catch clears it again on failure.
                        if (!edgeViewAttached) {
                            edgeViewAttached = true
                            try {
                                // A view that is still attached is removed first, because
                                // WindowManager.addView throws for a view that is already added.
                                if (viewEdge.isAttachedToWindow) {
                                    windowManager.removeViewImmediate(viewEdge)
                                }
                                viewEdge.viewGradient.refreshAll()
                                viewEdge.visibility = View.VISIBLE
                                // params is the full-screen overlay layout built in
                                // onListenerConnected.
                                windowManager.addView(viewEdge, params)
                                Log.d("Morgan", "addView")
                            } catch (ex: java.lang.Exception) {
                                // Not added, so a later KEY_ON_EDGE tries again.
                                edgeViewAttached = false
                                Log.d(this@NotificationService.logTag, "addView: ")
                            }
                        }
                    } else {
                        // When the permission or either preference check fails, KEY_ON_EDGE
                        // removes the overlay instead of showing it.
                        hideEdgeView()
                    }

                }
            }
        }
    }


    /**
     * Each callback forwards data only while mediaController is non-null, so events arriving after
     * the controller is cleared are dropped.
     */
    val mediaCallback: MediaController.Callback = object : MediaController.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadata?) {
            super.onMetadataChanged(metadata)
            if (metadata != null) {
                if (mediaController != null) {
                    Log.d("Rowan", "onMetadataChanged")
                    sendMediaMetadata(metadata)
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState?) {
            super.onPlaybackStateChanged(playbackState)
            if (playbackState != null) {
                if (mediaController != null) {
                    // isPlaying is updated before the broadcast and before the progress loop is
                    // started or stopped, so action_start sees the new state.
                    isPlaying = playbackState.state == PlaybackState.STATE_PLAYING
                    sendPlaybackState(playbackState)
                    if (isPlaying) {
                        // Removing before posting keeps only one progressUpdater chain running.
                        // Two posts would send two progress updates every second.
                        handler!!.removeCallbacks(progressUpdater)
                        handler!!.post(progressUpdater)
                    } else {
                        handler!!.removeCallbacks(progressUpdater)
                    }
                }
            }
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Detaches this callback from the controller currently held in the field when the
            // session goes away.
            if (mediaController != null) mediaController!!.unregisterCallback(this)
        }
    }

    /**
     * Sends the current position and reschedules itself every 1000 ms. The chain ends when
     * callbacks are removed, when mediaController is null (no repost), or when an exception such
     * as a null playbackState skips the repost.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            if (mediaController != null) {
                try {
                    sendProgress(mediaController!!.playbackState!!.position)
                    handler!!.postDelayed(this, 1000)
                } catch (ex: java.lang.Exception) {
                    Log.d(this@NotificationService.logTag, "run: ")
                }
            }
        }
    }

    /**
     * The flag is cleared first, so even a failed removal leaves KEY_ON_EDGE free to add the view
     * again. The view is set to GONE before removeViewImmediate. If viewEdge is uninitialized, the
     * catch logs the exception.
     */
    fun hideEdgeView() {
        try {
            edgeViewAttached = false
            Log.d("Morgan", "first removeView")
            if (viewEdge.isAttachedToWindow) {
                viewEdge.visibility = View.GONE
                windowManager.removeViewImmediate(viewEdge)
                Log.d("Morgan", "removeView")
            }
        } catch (e: Exception) {
            Log.d(logTag, "removeView: ${e.message}")
        }
    }

    /**
     * Does nothing below API 28. With isActive true, it releases any existing chain and builds a
     * fresh one from the stored preset. With isActive false, it only releases the chain.
     */
    fun initDynamicsProcessing(isActive: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (isActive) {
                if (dynamicsProcessing != null) {
                    dynamicsProcessing!!.enabled = false
                    dynamicsProcessing!!.release()
                    dynamicsProcessing = null
                }
                try {
                    // Gains come from the preset at the stored POSITION_5_BAND index. On any
                    // failure, for example a bad index or missing prefs, presetGains1 is used and
                    // equalizerOn becomes false, so the chain is built disabled.
                    currentEqualizerValues =
                        sharePreferenceUtil.equalizerValues[sharePreferenceUtil.getInt(
                            DEFAULT_INDEX,
                            "POSITION_5_BAND",
                        )].bandValues
                    equalizerOn = sharePreferenceUtil.prefs!!.getBoolean("ONOFF_EQUALIZER", true)
                } catch (ex: java.lang.Exception) {
                    currentEqualizerValues = EqualizerPrefs.presetGains1
                    equalizerOn = false
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (dynamicsProcessing == null) {
                        // Builder arguments, in order: variant 0, channelCount, then pre-EQ, MBC
                        // and post-EQ, each in use with bandCount bands, then the limiter in use.
                        val config =
                            DynamicsProcessing.Config.Builder(
                                0, channelCount,
                                true, bandCount,
                                true, bandCount,
                                true, bandCount, true
                            ).build()
                        // Attached to global session 0 with the maximum priority, so it applies to
                        // the mixed output rather than to a single player.
                        dynamicsProcessing =
                            DynamicsProcessing(priority, 0, config)
                        dynamicsProcessing!!.enabled = equalizerOn

                        dynamicsEq =
                            DynamicsProcessing.Eq(true, true, bandCount)
                        dynamicsEq!!.isEnabled = equalizerOn

                        dynamicsMbc =
                            DynamicsProcessing.Mbc(true, true, bandCount)
                        dynamicsMbc!!.isEnabled = equalizerOn

                        // Limiter arguments: in use, enabled, link group 0, then attack, release,
                        // ratio and threshold from the fields above, and a post gain of 0 dB.
                        dynamicsLimiter = DynamicsProcessing.Limiter(
                            true, limiterEnabled, 0, limiterAttack,
                            limiterRelease, limiterRatio, limiterThreshold, 0f
                        )
                        dynamicsLimiter!!.isEnabled = equalizerOn
                    }
                    try {
                        // Each band's cutoff comes from bandFrequencies, for example band 0 at 31
                        // Hz and band 9 at 16000 Hz. dynamicsProcessing was just assigned, so
                        // setBandGain applies each stored gain.
                        for (band in 0 until bandCount) {
                            dynamicsEq!!.getBand(band).setCutoffFrequency(bandFrequencies[band].toFloat())
                            dynamicsMbc!!.getBand(band).setCutoffFrequency(bandFrequencies[band].toFloat())
                            setBandGain(band, currentEqualizerValues[band])
                        }
                        // After the per-band gains are pushed, the full stage objects are assigned
                        // to every channel, with the same Eq used for both pre and post. A failure
                        // in the loop skips these assignments.
                        dynamicsProcessing!!.setPreEqAllChannelsTo(dynamicsEq)
                        dynamicsProcessing!!.setMbcAllChannelsTo(dynamicsMbc)
                        dynamicsProcessing!!.setPostEqAllChannelsTo(dynamicsEq)
                        dynamicsProcessing!!.setLimiterAllChannelsTo(dynamicsLimiter)
                    } catch (e: java.lang.Exception) {
                        Log.d(logTag, "initDynamicsProcessing: ${e.message}")

                    }
                }
            } else {
                if (dynamicsProcessing != null) {
                    dynamicsProcessing!!.enabled = false
                    dynamicsProcessing!!.release()
                    dynamicsProcessing = null
                }
            }
        }
    }

    /**
     * Applies the 5-band preset at the stored POSITION5BAND index to the platform Equalizer,
     * creating it if needed. Levels are not clamped, and any exception ends the loop and is
     * logged.
     */
    fun setEqualizerFor5Band() {
        try {
            if (equalizer == null) {
                initEqualizer()
            }

            val equalizerValues5Band = sharePreferenceUtil.equalizerValues5Band
            val valueSystem = equalizerValues5Band.get(
                sharePreferenceUtil.getInt(
                    DEFAULT_INDEX,
                    "POSITION5BAND"
                )
            ).bandValues!!

            for (band in valueSystem.indices) {
                equalizer!!.setBandLevel(band.toShort(), valueSystem[band].toShort())

            }

        } catch (e: Exception) {
            Log.d(logTag, "setEqualizerfor5Band: ${e.message}")
        }
    }

    /**
     * The order matters: context and preferences come before anything that reads them,
     * audioManager before getBassBoost because its fallback uses it, and every lateinit field
     * before the receiver registration that lets broadcasts reach code using them.
     */
    override fun onListenerConnected() {
        super.onListenerConnected()
        Log.d("Rowan", "onListenerConnected")
        context = applicationContext
        notificationMain = NotificationMain(context)
        sharePreferenceUtil = AppUtils.preferences!!
        handler = Handler(Looper.getMainLooper())
        initMediaSession()

        viewEdge = ViewGradientLayout(context)
        // Layout flags that let the overlay content lay out behind the system bars.
        viewEdge.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val realSize = Point()
        // getRealSize includes the system bars, so the overlay covers the whole physical screen.
        display.getRealSize(realSize)

        screenSize = Point()
        screenSize.x = realSize.x
        screenSize.y = realSize.y

        params = WindowManager.LayoutParams().apply {
            format = PixelFormat.TRANSLUCENT
            x = 0
            y = 0
            width = screenSize.x
            height = screenSize.y
            gravity = Gravity.TOP or Gravity.START
            // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY. Older versions use
            // TYPE_SYSTEM_OVERLAY.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY
            // NOT_TOUCHABLE and NOT_FOCUSABLE let touches and key events pass through to the apps
            // beneath the overlay.
            flags = (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        Log.d(logTag, "init: ")
        audioManager = getBaseContext().getSystemService(AUDIO_SERVICE) as AudioManager
        initEqualizer()
        getBassBoost()
        getVirtualizer()
        // Read with a default of false. initDynamicsProcessing may overwrite it with its own read,
        // which defaults to true.
        equalizerOn =  sharePreferenceUtil.prefs!!.getBoolean("ONOFF_EQUALIZER", false)

        // Applies the stored switch to Equalizer, BassBoost and DynamicsProcessing, and shows or
        // cancels the status notification.
        setOnOffEqualizer()

        // Register receivers; a reconnect drops the earlier registrations first.
        AdTracker.unregister(this, volumeKeyReceiver)
        myBroadcast = AdTracker()
        myBroadcast?.registerReceiver(this, "action_start", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "action_next", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "action_previous", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "action_pause", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "CHANGE_STATUS_EQUALIZER", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "KEY_ON_EDGE", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "OFF_OVERLAY", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "KEY_ONOFF_EQUALIZER", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "ONOFF_NOTIFICATION_EDGE", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "CHANGE_VALUES_DYNAMICS", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "ONOFF_3DSOUND", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "ONOFF_BASSBOOST", volumeKeyReceiver)
        myBroadcast?.registerReceiver(this, "ACTION_CHANGE_INDEX_EQUALIZER", volumeKeyReceiver)
        myBroadcast.registerReceiver(
            this,
            "ACTION_CHANGE_INDEX_EQUALIZER_10BAND",
            volumeKeyReceiver
        )
        myBroadcast?.registerReceiver(this, "ACTION_CHANGE_VALUES_EQUALIZER", volumeKeyReceiver)
        myBroadcast.registerReceiver(
            this,
            "ACTION_UPDATE_EQUALIZER_10_BAND_FOR_ALL",
            volumeKeyReceiver
        )
        myBroadcast.registerReceiver(this, "ACTION_UPDATE_EQUALIZER_5_BAND_FOR_ALL", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "SWITCH_BACK_UPDATE_MEDIA_DATA", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "RELOAD_MEDIA", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "ACTION_UPDATE_VIR", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "ACTION_UPDATE_VIR", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "ACTION_CHANGE_VALUE_3D_BASS", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "ACTION_CHANGE_VALUE_SUB_BASS", volumeKeyReceiver)
        myBroadcast.registerReceiver(
            this,
            "ACTION_CHANGE_VALUE_VIEW_ITEMS_BASS",
            volumeKeyReceiver
        )
        myBroadcast.registerReceiver(this, "ACTION_UPDATE_ALL_EDGE_LIGHTING", volumeKeyReceiver)
        myBroadcast.registerReceiver(
            this,
            "ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP",
            volumeKeyReceiver
        )
        myBroadcast.registerReceiver(this, "ACTION_BOOSTER_VOLUME", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "CLEAR_VALUE_BOOST", volumeKeyReceiver)
        myBroadcast.registerReceiver(this, "ACTION_ON_OFF_EQUALIZER", volumeKeyReceiver)
        Log.d("Rowan", "updateFirstConnect")
        // Pushes the current track and state once. Because initMediaSession only posts a delayed
        // task, this sends data only when mediaController was already set.
        if (mediaController != null) {
            val metadata = mediaController!!.metadata
            if (metadata != null) {
                sendMediaMetadata(metadata)
            }
            val state = mediaController!!.playbackState
            if (state != null) {
                sendPlaybackState(state)
                sendProgress(state.position)
            }
        }
    }

    /**
     * Only ACTION_ON_OFF_EQUALIZER, which the notification's switch sends, is handled: it cancels
     * notifications through notificationMain. A null action does not match. Any exception,
     * including an uninitialized notificationMain, is logged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("Rowan", "onStartCommand")
        intent?.let {
            if (it.action.equals("ACTION_ON_OFF_EQUALIZER", false)) {
                try {
                    notificationMain.notificationManager.cancelAll()
                } catch (ignored: Exception) {
                    Log.d(logTag, "onReceive: ${ignored.message}")

                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Any exception stops the remaining steps, including the notification update, and is only
     * logged.
     */
    fun setOnOffEqualizer() {
        try {
            val preferences = sharePreferenceUtil.prefs!!
            val isOnOffEqualizer = preferences.getBoolean("ONOFF_EQUALIZER", false)
            if (equalizer == null) {
                initEqualizer()
            }
            // Equalizer and BassBoost are both enabled or disabled to match the stored switch.
            equalizer!!.enabled = isOnOffEqualizer
            // The bass knob's BassBoost follows the switch as well.
            getBassBoost().enabled = isOnOffEqualizer
            // IS10BANDS defaults to true. For example, with IS10BANDS true on API 27, the else
            // branch runs: the DynamicsProcessing release is a no-op below API 28, and the 5-band
            // levels are applied.
            if (preferences.getBoolean("IS10BANDS", true)) {
                val pref = AppUtils.preferences
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    initDynamicsProcessing(isOnOffEqualizer)
                } else {
                    initDynamicsProcessing(false)
                    setEqualizerFor5Band()
                }
            } else {
                initDynamicsProcessing(false)
                setEqualizerFor5Band()
            }
            updateNotification(isOnOffEqualizer)
        } catch (ex: Exception) {
            Log.d(logTag, "setOnOffEqualizer: ${ex.message}")
        }
    }

    /**
     * When isOn is true, posts an ongoing notification under a fixed id whose switch targets
     * onStartCommand. When isOn is false, cancelAll is called instead of cancelling only this id.
     */
    fun updateNotification(isOn: Boolean) {
        if (isOn) {
            notificationMain.createChannel()
            val remoteView = RemoteViews(notificationMain.context.packageName, R.layout.notitfication_app)
            val intent = Intent(notificationMain.context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(
                notificationMain.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val onOffIntent = Intent(
                notificationMain.context,
                NotificationService::class.java
            ).apply {
                this.action = "ACTION_ON_OFF_EQUALIZER"
            }

            val onOffPendingIntent =

                PendingIntent.getService(
                    notificationMain.context, 0, onOffIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            remoteView.setOnClickPendingIntent(
                R.id.img_onOff,
                onOffPendingIntent
            )

            val builder =
                NotificationBuilder(notificationMain.context, "EQUALIZER_BASS_CHANELID")

            val notification = builder.notification
            notification.icon = R.drawable.icon_home_ch
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
            builder.contentIntent = pendingIntent
            // Below API 24 the priority is LOW. On API 26 and up, the channel's importance decides
            // how the notification is shown.
            builder.priority =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Notification.PRIORITY_MAX else Notification.PRIORITY_LOW
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
            builder.build().flags = -1
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
            builder.channelId = "EQUALIZER_BASS_CHANELID"
            notification.contentView = remoteView
            builder.contentView = remoteView
            // The object returned by this last build is the one posted.
            val myNotification = builder.build()
            notificationMain.notificationManager.notify(
                992000,
                myNotification
            )
        } else {
            notificationMain.notificationManager.cancelAll()
        }
    }


    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Tears down what onListenerConnected and the receiver branches set up: receiver, handler
     * callbacks, overlay and effects.
     */
    override fun onDestroy() {
        // What onListenerConnected set up goes with the service.
        AdTracker.unregister(this, volumeKeyReceiver)
        // A null token removes every pending callback and message, which also stops the
        // progressUpdater loop.
        handler?.removeCallbacksAndMessages(null)
        hideEdgeView()
        equalizer?.release()
        bassBoost?.release()
        virtualizer?.release()
        loudnessEnhancer?.release()
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
    }

    /**
     * Responsible for instantiation
     */
    fun getBassBoost(): BassBoost {
        var i2: Int
        // Built once. It first tries the maximum priority on global session 0; if that throws
        // RuntimeException, it retries with priority 0 on a newly generated session id, which
        // needs audioManager. A new instance starts enabled.
        if (bassBoost == null) {
            try {
                bassBoost = BassBoost(Int.MAX_VALUE, 0)
            } catch (ex: RuntimeException) {
                i2 = audioManager!!.generateAudioSessionId()
                bassBoost = BassBoost(0, i2)
            }
            bassBoost!!.enabled = true
        }
        return bassBoost!!
    }

    /**
     * Creates the Equalizer once, but recomputes the band level range on every call.
     * bandLevelRange returns [min, max] in millibels. A failing second constructor throws out of
     * this method.
     */
    fun initEqualizer() {
        if (equalizer == null) {
            try {
                equalizer = Equalizer(Int.MAX_VALUE, 0)
            } catch (ex: RuntimeException) {
                equalizer = Equalizer(0, 0)
            }
        }
        minBandLevel = equalizer!!.bandLevelRange[0].toInt()
        // Find Max Bands level
        maxBandLevel = equalizer!!.bandLevelRange[1].toInt()
    }

    /**
     * Built once on global session 0 and enabled on creation. Later calls return the same
     * instance, and ACTION_UPDATE_VIR then sets its enabled state from preferences.
     */
    fun getVirtualizer(): Virtualizer {
        if (virtualizer == null) {
            try {
                virtualizer = Virtualizer(Int.MAX_VALUE, 0)
            } catch (ex: java.lang.RuntimeException) {
                // The retry keeps session 0 but drops to priority 0.
                virtualizer = Virtualizer(0, 0)
            }
            virtualizer!!.enabled = true
        }
        return virtualizer!!
    }


    /**
     * Reads the session id, -1 when absent, and the package name carried by AudioEffect
     * control-session broadcasts.
     */
    class AudioSessionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val audioSessionId = intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1)
            val packageName = intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME)
        }
    }

    /**
     * Looks up MediaSessionManager only the first time. In both cases it schedules a
     * DelayedShowTask on the main looper 150 ms later, so mediaController is not updated by the
     * time this returns.
     */
    fun initMediaSession() {
        Log.d("Rowan", "initMediaSession")
        val sessionStarter = MediaSessionStarter(this)
        if (mediaSessionManager == null) {
            mediaSessionManager =
                applicationContext.getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
            if (mediaSessionManager != null) {
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedShowTask(
                        11, this,
                        sessionStarter
                    ),
                    150
                )
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedShowTask(
                    11, this,
                    sessionStarter
                ),
                150
            )
        }
    }

    /**
     * Sends the metadata as a local broadcast, even when meta is null. It needs the lateinit
     * context.
     */
    fun sendMediaMetadata(meta: MediaMetadata?) {
        val i = Intent("UPDATE_INFO_MUSIC")
        i.putExtra("INTENT_DATA_INFO_MUSIC", meta)
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }

    /**
     * A null state is dropped instead of being broadcast.
     */
    fun sendPlaybackState(state: PlaybackState?) {
        if (state == null) return
        val i = Intent("UPDATE_STATUS_MUSIC_CONTROLLER")
        i.putExtra("INTENT_DATA_STATUS_MUSIC", state)
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }

    /**
     * Broadcasts the position in milliseconds, as PlaybackState reports it, as a Long extra.
     */
    fun sendProgress(position: Long) {
        val localBroadcast = LocalBroadcastManager.getInstance(context)
        val intent = Intent("ACTION_UPDATE_PROGRESS")
        intent.putExtra("INTENT_UPDATE_VALUES_PROGRESS_BAR", position)
        localBroadcast.sendBroadcast(intent)
    }

    /**
     * The level is halved and written to both pre-EQ and post-EQ, which share one Eq. For example,
     * a level of 10 gives 5 dB in each stage, 10 dB in total. A band outside 0 until bandCount
     * throws, and the catch logs it.
     */
    fun setBandGain(band: Int, level: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (dynamicsProcessing != null) { // check available dynamicsProcessing
                val eq = dynamicsEq
                if (eq != null) {
                    try {
                        val gain = level / 2f
                        eq.getBand(band).setGain(gain)
                        dynamicsProcessing!!.setPreEqBandAllChannelsTo(band, eq.getBand(band))
                        dynamicsProcessing!!.setPostEqBandAllChannelsTo(band, eq.getBand(band))
                    } catch (e: Exception) {
                        Log.d(logTag, "setBandGain: ${e.message}")
                    }
                }
            }
        }
    }
}
