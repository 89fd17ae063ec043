/*
 * Runs the app's main screen: a tab bar swaps a volume fragment, an equalizer fragment and an
 * edge-lighting fragment, while a bottom bar shows the current track and sends play, next and
 * previous requests as local broadcasts. A waveform captured from the audio output is handed to
 * visualizer views in the volume and equalizer fragments. Track and state updates arrive through
 * MusicBroadcastReceiver, which passes each intent to its MainBroadcastHandler. Banner and
 * interstitial ads are loaded around tab changes and network changes. The fragments are created
 * 300 ms after initViews, so code that reaches them with !! or through the lateinit edgeFragment
 * depends on that step having run.
 */
package com.galdevel.volbooster.volumechange.ui.component.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaMetadata
import android.media.audiofx.Visualizer
import android.media.session.PlaybackState
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.ads.MaxAdView
import com.bbl.module_ads.admob.AppOpenManager
import com.galdevel.volbooster.volumechange.ui.component.equalizer.EqualizerFragment
import com.galdevel.volbooster.volumechange.ui.component.setting.SettingNewActivity
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.vungle.warren.utility.ConnectionUtils
import app.binding.AbstractMainBinding
import model.BorderStyle
import model.ListItem
import logging.Logger
import showcase.DefaultAnimationFactory
import showcase.FadeAnimationFactory
import showcase.ShowcasePrefs
import showcase.ShowcaseView
import shapes.CircleShape
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcast
import app.ads.BannerAdListener
import app.ads.InterstitialManager
import extensions.hide as gone
import extensions.setOnSafeClickListener
import extensions.show as visible
import targets.ViewTarget
import admanager.AdManager
import admanager.AdmobBannerCallback
import admanager.MaxBannerCallback
import app.border.EdgeFragment
import app.border.ViewGradientLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.equalizer.listener.ShowcaseFirstStep
import app.ads2.AdRevenueListener
import app.ads2.AdManager as MaxAdManager
import app.ads2.BannerAdListener as MaxBannerListener
import admanager.AdsHelper
import app.ui.BaseInjectActivity
import app.ui.MainBroadcastHandler
import app.ui.SelectAppAction
import app.ui.RequestRecordPermissionAction
import app.ui.ShowEdgeFragmentAction
import android.view.ViewGroup
import listener.OnBroadcastListener
import volume.VolumeFragment
import app.colorpicker.OnColorPickListener
import callbacks.FullScreenAdCallback
import ads.AdFlags
import ads.AdState
import ads.FirstCallbackSetter
import player.MediaPlayerFilter as AppFilter
import dialog.MediaPlayerPickerDialog as ChooseAppDialog
import dialog.PermissionDialog
import equalizer.prefs.EqualizerPrefs
import api.compat.AppUtils
import api.compat.ConnectionLiveData
import java.util.ArrayList
import util.AdTracker
import com.galdevel.volbooster.volumechange.R

/**
 * Hosts the three fragments and also implements OnColorPickListener, so picked colours are written
 * straight into edgeFragment's list and into the full-screen edge preview.
 */
class MainActivity : BaseInjectActivity<AbstractMainBinding>(), OnColorPickListener {
    /**
     * Static state, so it outlives any single screen; initViews reassigns viewEdge each time, so
     * the companion and HideViewEdgeTimer always reach the view of the instance that ran initViews
     * last.
     */
    companion object {
        var borderShape = 0

        lateinit var viewEdge: ViewGradientLayout
        var holeDownOffset = 0
        var holeLeftOffset: Int = 0

        var edgeSettings: BorderStyle? = null
    }

    /**
     * Assigned only in the delayed post inside initViews; refreshState, onActivityResult and
     * onColorSelected read it and need that post to have run first.
     */
    lateinit var edgeFragment: EdgeFragment
    /**
     * Created in the same delayed post; showEqualizerShowcase and the tab listener dereference it
     * with !!, so both need the post to have run.
     */
    var equalizerFragment: EqualizerFragment? = null
    private var volumeFragment: VolumeFragment? = null
    /**
     * Set only when record-audio permission was missing at start-up; the 111 branch of
     * onRequestPermissionsResult cancels it with !!.
     */
    @JvmField var permissionDialog: PermissionDialog? = null
    /**
     * Guards loadBanner, so a second call made while a load is still pending does nothing.
     */
    private var isBannerLoading = false
    private val items = ArrayList<ListItem?>()
    /**
     * Holds only 0 or 1, and showInterstitialAd flips it.
     */
    private var interstitialShowCount = 0
    /**
     * Counts failed Visualizer set-ups for initVisualizer.
     */
    private var visualizerRetryCount = 0
    // Held so that a later link or resume, a pause or destroy can release them.
    private var musicReceiver: MusicBroadcastReceiver? = null
    /**
     * Replaced by each linkVisualizer call and released in onDestroy.
     */
    private var visualizer: Visualizer? = null
    /**
     * Kept so onPause can remove the observers added in onResume.
     */
    private var connectionLiveData: LiveData<Boolean>? = null

    // Shows an interstitial before the action on every other call, when one is ready.
    private fun showInterstitialAd(action: () -> Unit) {
        // Trace with an ad ready each time: call one shows the ad and sets the count to 1; call
        // two resets it to 0 and runs the action at once; call three shows an ad again.
        val count = interstitialShowCount
        val ad = AdState.firstCallback
        // When the count is 0 but no ad is ready, the else branch runs the action and the count
        // stays 0, so the next call tries to show an ad again.
        if (count == 0 && ad != null && ad.isAdReady()) {
            // In this branch the action is not run here; it runs later, when the ad callback calls
            // onNextAction.
            interstitialShowCount++
            AdManager.getInstance().showInterstitial(this, ad,
                InterstitialAdCallback(action, this)
            )
        } else {
            interstitialShowCount = 0
            action()
        }
    }

    override fun initViews() {
        // The in-app edge-lighting preview, drawn over the whole screen while edge lighting is on.
        viewEdge = ViewGradientLayout(this)
        // The saved on/off choice for edge lighting sets whether the preview starts visible.
        viewEdge.visibility = if (getSharedPrefs().getBoolean("ONOFFEDGE", false)) View.VISIBLE else View.GONE
        (mBinding.root as ViewGroup).addView(viewEdge, ViewGroup.LayoutParams(-1, -1))
        // Every back-stack change re-evaluates whether the edge frame should be visible.
        supportFragmentManager.addOnBackStackChangedListener { refreshState() }
        // lifecycleScope runs on the main thread and cancels this block when the activity is
        // destroyed.
        lifecycleScope.launch {
            delay(300)
            // The post queues fragment creation behind work already waiting on the main thread
            // instead of running it inside the coroutine.
            Handler(Looper.getMainLooper()).post {
                volumeFragment = VolumeFragment()
                equalizerFragment = EqualizerFragment()
                edgeFragment = EdgeFragment()
                // The volume tab is shown first; this matches tabState's starting value of 0.
                replaceFragment(volumeFragment!!)
                // With permission the visualizer starts at once; without it the dialog's button
                // asks for the permission, and the 111 result branch later cancels the dialog and
                // calls initVisualizer.
                if (AppUtils.hasRecordAudioPermission(this@MainActivity)) initVisualizer()
                else permissionDialog = PermissionDialog(this@MainActivity) { RequestRecordPermissionAction(this@MainActivity).invoke() }.apply { show() }
            }
            delay(300)
            // Hides the spinner about 600 ms after start, once both delays have passed.
            mBinding.progressBar.gone()
        }
    }

    override fun initListeners() {
        mBinding.tabLayout.setOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab gives a null position, which falls through to the else branch and
                    // returns.
                    val position = tab?.position
                    val action: () -> Unit
                    when (position) {
                        0 -> {
                            // Runs on every selection of the first tab, even if it is already
                            // showing, so a cached interstitial is ready before the check below
                            // can return.
                            loadInterstitial()
                            // Selecting the tab that is already showing does nothing more, so no
                            // interstitial is shown.
                            if (tabState == 0) {
                                return
                            }
                            // Built as a lambda so showInterstitialAd can run it either at once or
                            // after the ad closes.
                            action = {
                                tabState = 0
                                replaceFragment(volumeFragment!!)
                                val fragment = volumeFragment
                                if (fragment != null) {
                                    val context = fragment.requireContext()
                                    AppUtils.syncVolume(context)
                                }
                                loadBanner()
                            }
                        }

                        // The equalizer path sets tabState inside showEqualizerShowcase, not here.
                        1 -> {
                            if (tabState == 1) {
                                return
                            }
                            action = { showEqualizerShowcase() }
                        }

                        else -> return
                    }
                    // Only tabs 0 and 1 reach this point; tab 2 and any other position return
                    // above with no ad and no fragment change.
                    showInterstitialAd(action)
                }

                // Reselecting the equalizer tab while another fragment is shown, for example after
                // onActivityResult switched to the edge screen, brings the equalizer back without
                // an interstitial.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (tab != null && tab.position == 1 && tabState != 1) {
                        showEqualizerShowcase()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            }
        )
        mBinding.imgEdgeLighting.setOnSafeClickListener { ShowEdgeFragmentAction(this@MainActivity).invoke() }
        mBinding.imgSetting.setOnSafeClickListener {
            // Request code 2896 is matched in onActivityResult, which switches to the edge tab
            // when settings return RESULT_OK.
            startActivityForResult(
                Intent(
                    this@MainActivity,
                    SettingNewActivity::class.java
                ), 2896
            )
        }
        // Before the permission screen opens, the app-open resume ad is turned off for this
        // activity, so returning from that screen does not show one; onResume turns it back on.
        mBinding.imageChooseMusic.setOnSafeClickListener {
            if (AppUtils.hasMediaPermission(this@MainActivity)) {
                showMediaPlayerChooser(this@MainActivity)
            } else {
                AppOpenManager.getInstance().disableAppResumeFor(MainActivity::class.java)
                AppUtils.requestMediaPermission(this@MainActivity, permissionLauncher)
            }
        }
        // Same behaviour as the album-art image, so tapping either the title or the art opens the
        // player chooser.
        mBinding.textNameSong.setOnSafeClickListener {
            if (AppUtils.hasMediaPermission(this@MainActivity)) {
                showMediaPlayerChooser(this@MainActivity)
            } else {
                AppOpenManager.getInstance().disableAppResumeFor(MainActivity::class.java)
                AppUtils.requestMediaPermission(this@MainActivity, permissionLauncher)
            }
        }
        // These go through LocalBroadcastManager, so only receivers in this process that are
        // registered with it get them.
        mBinding.imageNext.setOnSafeClickListener {
            LocalBroadcast.getInstance(this@MainActivity).sendBroadcast(Intent("action_next"))
        }
        mBinding.imagePlay.setOnSafeClickListener {
            LocalBroadcast.getInstance(this@MainActivity).sendBroadcast(Intent("action_start"))
        }
        mBinding.imagePrevious.setOnSafeClickListener {
            LocalBroadcast.getInstance(this@MainActivity).sendBroadcast(Intent("action_previous"))
        }
    }

    /**
     * Retries by calling itself right away, with no delay between attempts.
     */
    fun initVisualizer() {
        try {
            linkVisualizer()
            visualizerRetryCount = 0
        } catch (exception: Exception) {
            // Trace: the first call fails at counts 0,1,2,3,4 and retries each time, then fails at
            // 5 and stops, for six attempts in all; the count stays 5, so a later call makes one
            // attempt unless a success has reset it.
            Log.d("!!!!!", "initVisualizer: " + exception.message)
            // The count reaches 5 across calls and is reset to 0 on success.
            if (visualizerRetryCount < 5) {
                visualizerRetryCount++
                initVisualizer()
            }
        }
    }

    /**
     * Builds a new capture on audio session 0, the global output mix. The new Visualizer is
     * created before the old one is released, so if construction throws, the old one stays in
     * place.
     */
    private fun linkVisualizer() {
        Log.d("MainScreen", "onInit linkVisualizer")
        val visualizer = Visualizer(0)
        this.visualizer?.release()
        this.visualizer = visualizer
        // The capture size can only be changed while the Visualizer is disabled, so it is turned
        // off before setCaptureSize.
        visualizer.setEnabled(false)
        // The range is a two-element array of min and max, so index 1 picks the largest capture
        // size and gives the most waveform samples per callback.
        val captureSizeRange = Visualizer.getCaptureSizeRange()
        visualizer.setCaptureSize(captureSizeRange[1])
        val visualizerDataCaptureListener = object : Visualizer.OnDataCaptureListener {
            override fun onWaveFormDataCapture(
                visualizer: Visualizer,
                bytes: ByteArray,
                samplingRate: Int
            ) {
                Log.d("linkVisualizer", "onWaveFormDataCapture")
                // The prefs singleton is created on demand here, because this callback may run
                // before any other code has created it.
                if (EqualizerPrefs.instance == null)
                    EqualizerPrefs.instance = EqualizerPrefs(this@MainActivity)
                // With the spectrum setting off, captured data is dropped and the views keep their
                // last drawing.
                if (EqualizerPrefs.instance!!.prefs!!.getBoolean("SHOW_SPEC_TRUM", false)) {
                    val volume = volumeFragment
                    if (volume != null) {
                        // All four views get the same byte array object; none of them gets a copy.
                        val startView = volume.mBinding.visualizerLeft.visualizerView
                        startView.bytes = bytes
                        startView.invalidate()
                        val endView = volume.mBinding.visualizerRight.visualizerView
                        endView.bytes = bytes
                        endView.invalidate()
                    }
                    val equalizer = equalizerFragment
                    // The equalizer's views exist only once its tab has been opened.
                    if (equalizer?.view != null) {
                        val bassView = equalizer.mBinding.visualizerBass.visualizerView
                        bassView.bytes = bytes
                        bassView.invalidate()
                        val mainView = equalizer.mBinding.visualizerVisualizer.visualizerView
                        mainView.bytes = bytes
                        mainView.invalidate()
                    }
                }
            }

            // FFT data is requested below but ignored here.
            override fun onFftDataCapture(
                visualizer: Visualizer,
                bytes: ByteArray,
                samplingRate: Int
            ) {
            }
        }
        // The rate is in milliHertz, so half the maximum gives half the fastest callback rate; the
        // two true flags request waveform and FFT capture.
        visualizer.setDataCaptureListener(
            visualizerDataCaptureListener,
            Visualizer.getMaxCaptureRate() / 2,
            true,
            true
        )
        // Capture starts only after the listener and size are set, so the first callback already
        // uses them.
        visualizer.setEnabled(true)
    }


    /**
     * Always switches to the equalizer and sets tabState to 1; the guided overlay is shown only
     * the first time, and loadBanner runs in both cases.
     */
    fun showEqualizerShowcase() {
        replaceFragment(equalizerFragment!!)
        tabState = 1
        if (EqualizerPrefs.instance == null)
            EqualizerPrefs.instance = EqualizerPrefs(this)
        // The flag is written before the overlay is built, so even if showing fails, the overlay
        // is never tried again.
        if (!EqualizerPrefs.instance!!.prefs!!.getBoolean("IS_SHOW_CASE", false)) {
            if (EqualizerPrefs.instance == null)
                EqualizerPrefs.instance = EqualizerPrefs(this)
            EqualizerPrefs.instance!!.setBoolean("IS_SHOW_CASE", true)
            // One-time showcase pointing at the equalizer tab
            val fragment = equalizerFragment!!
            // The showcase target layout is made visible first so ViewTarget can measure it.
            val layoutShowcase = fragment.mBinding.layoutShowcase1
            layoutShowcase.visibility = View.VISIBLE
            val fragmentActivity = fragment.activity
            val showcaseView = ShowcaseView(fragmentActivity)
            showcaseView.setTarget(ViewTarget(fragment.mBinding.layoutShowcase1))
            ShowcaseView.setDismissOnTouch(showcaseView)
            val firstStep = ShowcaseFirstStep(fragment)
            showcaseView.listeners?.add(firstStep)
            ShowcaseView.setContentText(showcaseView, fragment.getString(R.string.tab_to_equalizer))
            ShowcaseView.setDelay(showcaseView, 200)
            showcaseView.singleUse = true
            showcaseView.prefsManager = ShowcasePrefs(showcaseView.context, "one")
            ShowcaseView.setMaskColour(
                showcaseView,
                ContextCompat.getColor(fragment.requireContext(), R.color.test_color)
            )
            // A circle around the target and a fade or default animation are used only when none
            // was set earlier.
            if (showcaseView.shape == null) {
                showcaseView.setShape(CircleShape(showcaseView.target))
            }
            if (showcaseView.animationFactory == null) {
                showcaseView.setAnimationFactory(
                    if (!showcaseView.useFadeAnimation) DefaultAnimationFactory() else FadeAnimationFactory()
                )
            }
            // Runs after the null check above, so shape is always set here.
            showcaseView.shape.setPadding(showcaseView.shapePadding)
            showcaseView.show(fragmentActivity)
        }

        loadBanner()
    }

    /**
     * Pairs with the disableAppResumeFor calls in the media-chooser handlers, turning app-open ads
     * back on each time the screen returns.
     */
    override fun onResume() {
        Log.d("MainScreen", "onResume")
        super.onResume()

        AppOpenManager.getInstance().enableAppResumeFor(MainActivity::class.java)
        lifecycleScope.launch {
            // Receiver registration waits 1.5 s after each resume; the delay is cancelled only if
            // the activity is destroyed first.
            delay(1500)
            initBroadCastView()
        }
        // A new LiveData is made on every resume; onPause removes its observers but keeps the
        // reference until the next resume replaces it.
        val connectionLiveData: LiveData<Boolean> = ConnectionLiveData(this@MainActivity)
        // Dropped at pause, so each resume holds one network callback.
        this.connectionLiveData = connectionLiveData
        // Every report of an available network tries a banner, and isBannerLoading keeps repeated
        // reports from starting parallel loads.
        connectionLiveData.observe(this@MainActivity) { isNetwork ->
            if (isNetwork) {
                Logger.log("network on")
                loadBanner()
            } else {
                mBinding.llBanner.gone()
            }
        }
    }

    /**
     * Registers one receiver through AdTracker for five track, progress, edge and equalizer
     * actions, then asks for current media data.
     */
    private fun initBroadCastView() {
        Log.d("MainScreen", "initBroadCastView")
        val musicReceiver = MusicBroadcastReceiver()
        musicReceiver.listener = MainBroadcastHandler(this)
        // The receiver of an earlier resume is dropped, so each action reaches the screen once.
        this.musicReceiver?.let { AdTracker.unregister(this, it) }
        this.musicReceiver = musicReceiver

        // One receiver instance serves all five actions; MainBroadcastHandler gets each intent and
        // tells them apart.
        AdTracker.register(this, "UPDATE_INFO_MUSIC", musicReceiver)

        AdTracker.register(this, "UPDATE_STATUS_MUSIC_CONTROLLER", musicReceiver)

        AdTracker.register(this, "ACTION_UPDATE_PROGRESS", musicReceiver)

        AdTracker.register(this, "ONOFF_NOTIFICATION_EDGE", musicReceiver)

        AdTracker.register(this, "ACTION_SWITCH_EQUALIZER", musicReceiver)

        Log.d("MainScreen", "initBroadCastView Sucess")

        val intent = Intent("SWITCH_BACK_UPDATE_MEDIA_DATA")
        AdTracker.sendAppBroadcast(this, intent)
    }

    /**
     * Fills the bottom bar from track metadata: a missing title or artist becomes the unknown-text
     * string, and the art falls back from album art to general art, then to the display-icon URI
     * through Glide, then to the default song image.
     */
    fun updateControlBarUI(mediaMetadata: MediaMetadata) {
        lifecycleScope
        Log.d(
            "MediaInfo",
            "updateControlbarUI " + mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE) + "---" + mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
        )
        val name =
            if (mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE) != null) mediaMetadata.getString(
                MediaMetadata.METADATA_KEY_TITLE
            ) else getString(R.string.text_unknown)

        val artist =
            if (mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST) != null) mediaMetadata.getString(
                MediaMetadata.METADATA_KEY_ARTIST
            ) else getString(R.string.text_unknown)
        val duration = mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
        val displayIconUri = mediaMetadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI)
        var album_art = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
        if (album_art == null) {
            album_art = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART)
        }

        mBinding.textNameSong.text = name
        mBinding.textNameArtis.text = artist

        Log.d("MediaInfo", "Success update")

        // Any exception while setting the art leaves the default song image in place.
        try {
            if (album_art == null) {
                if (displayIconUri != null) {
                    Glide.with(this).load(displayIconUri).centerCrop()
                        .into(mBinding.imageChooseMusic)
                } else {
                    mBinding.imageChooseMusic.setImageResource(R.drawable.ic_default_song)
                }
            } else {
                mBinding.imageChooseMusic.setImageBitmap(album_art)
            }
        } catch (e: Exception) {
            Log.d("MediaInfo", "Exception !!!")
            mBinding.imageChooseMusic.setImageResource(R.drawable.ic_default_song)
        }


        // The text was just set to name, so this holds only when the title itself equals the
        // tap-to-open prompt and is not empty; that case sends RELOAD_MEDIA for fresh data.
        if (name != "" && mBinding.textNameSong.text == getString(R.string.tap_to_open_your_music_player)) {
            val intent = Intent("RELOAD_MEDIA")
            AdTracker.sendAppBroadcast(this, intent)
            Log.d("MediaInfo", "Reload !!!")
        } else {
            Log.d("MediaInfo", "Success update!!!")
        }
    }


    /**
     * Tells receivers that the in-app edge preview is no longer on screen whenever the activity
     * stops.
     */
    override fun onStop() {
        super.onStop()
        val intent = Intent("ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP")
        intent.putExtra("INTENT_CHECK_EDGE_LIGHTING_IN_APP", false)
        AdTracker.sendAppBroadcast(this, intent)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Sends the same not-visible notice as onStop, then unregisters the last receiver and frees
     * the capture.
     */
    override fun onDestroy() {
        super.onDestroy()
        val intent = Intent("ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP")
        intent.putExtra("INTENT_CHECK_EDGE_LIGHTING_IN_APP", false)
        AdTracker.sendAppBroadcast(this, intent)
        musicReceiver?.let { AdTracker.unregister(this, it) }
        visualizer?.release()
    }

    /**
     * Removes only observers tied to this activity as owner, so no network callbacks arrive while
     * paused.
     */
    override fun onPause() {
        Log.d("MainScreen", "onPause")
        super.onPause()
        connectionLiveData?.removeObservers(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is RESULT_OK. Selecting tab 2 afterwards hits the else branch of onTabSelected, so no
        // interstitial is shown and no other fragment replaces the edge screen.
        if (requestCode == 2896 && resultCode == -1) {
            replaceFragment(edgeFragment)
            tabState = 2
            mBinding.tabLayout.getTabAt(2)?.select()
        }
    }

    override val layoutId get() = R.layout.activity_main

    /**
     * Passes every intent with a non-empty action to the listener; a null intent or null action
     * throws a NullPointerException through the !! operators.
     */
    class MusicBroadcastReceiver : BroadcastReceiver() {
        var listener: OnBroadcastListener? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action!!.isEmpty()) {
                return
            }
            listener?.onBroadcast(intent)
        }
    }

    // Hides the edge view three seconds after start.
    class HideViewEdgeTimer : CountDownTimer(3000L, 3000L) {
        /**
         * Acts on the companion viewEdge, so it hides the preview of whichever MainActivity ran
         * initViews last.
         */
        override fun onFinish() {
            viewEdge.visibility = View.GONE
        }

        /**
         * The tick interval equals the full duration, so any tick work would add nothing beyond
         * onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Connects one interstitial show to its deferred tab action; close and next-action are
     * handled, and load or show failures do nothing here.
     */
    private class InterstitialAdCallback(private val action: () -> Unit, private val activity: MainActivity) :
        FullScreenAdCallback() {
        override fun onAdClosed() {
            // Clearing the cached ad lets loadInterstitial's null check pass, so a fresh ad is
            // requested at once.
            AdState.firstCallback = null
            activity.loadInterstitial()
        }

        override fun onAdFailedToLoad() {
        }

        override fun onAdFailedToShow() {
        }

        override fun onNextAction() {
            action()
        }
    }


    /**
     * A result of 0 means PERMISSION_GRANTED. Request 111 starts the visualizer on grant; request
     * 222 only shows toasts: one on grant, two on denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var str: String
        when (requestCode) {
            111 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT)
                        .show()
                    // Needs the dialog that initViews creates only when record permission was
                    // missing; a null dialog here throws.
                    permissionDialog!!.cancel()
                    initVisualizer()
                } else {
                    Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT)
                        .show()
                    Toast.makeText(
                        this,
                        getString(R.string.go_setting_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            222 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    str = getString(R.string.permission_granted)
                } else {
                    Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT)
                        .show()
                    str = getString(R.string.go_setting_permission)
                }
                Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onColorSelected(color: Int) {
        // toHexString writes the ARGB int in lower case, for example opaque red 0xFFFF0000 becomes
        // "#ffff0000"; the colour is appended, saved, sent to the adapter, then drawn by the
        // preview in that order.
        edgeFragment.colorList.add("#" + Integer.toHexString(color))
        edgeFragment.shareUtil.saveColors(edgeFragment.colorList)
        val adapter = edgeFragment.colorAdapter
        adapter!!.setColors(edgeFragment.colorList)
        viewEdge.viewGradient.setListColor(edgeFragment.colorList)
    }

    override fun onSettingsChanged() {
    }

    /**
     * Lists one entry per app receiver that handles ACTION_MEDIA_BUTTON, so a package with two
     * such receivers appears twice; packages in AppFilter.excludedPackages are skipped.
     */
    private fun showMediaPlayerChooser(context: Context) {
        Log.d("MainScreen", "getInstalledMediaPlayers ")
        val arrayList = ArrayList<ListItem?>()
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        for (resolveInfo in context.packageManager.queryBroadcastReceivers(intent, 0)) {
            Log.d("MainScreen", resolveInfo.activityInfo.packageName)
            if (!AppFilter.excludedPackages.contains(resolveInfo.activityInfo.packageName.toString())) {
                arrayList.add(
                    ListItem(
                        resolveInfo.loadLabel(context.packageManager).toString(),
                        resolveInfo.activityInfo.packageName
                    )
                )
            }
        }
        Log.d("MainScreen", "showChooseAppDialog ")
        ChooseAppDialog(this, arrayList, SelectAppAction(this)).show()
    }

    /**
     * Each call replaces the banner area with a fresh control layout, then picks the ad network
     * from the mediation provider setting.
     */
    private fun loadBanner() {
        // The flag is cleared by the load callbacks, or at once where no load starts.
        if (!isBannerLoading) {
            isBannerLoading = true
            mBinding.frBanner.removeAllViews()
            val viewRoot = LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null)
            mBinding.frBanner.addView(viewRoot)
            val viewGroup = mBinding.frBanner
            val isBannerEnabled = AdFlags.isBannerAdEnabled()
            val callback = object : FullScreenAdCallback() {
                override fun onAdLoaded() {
                    isBannerLoading = false

                    mBinding.llBanner.visible()
                }

                override fun onAdFailedToLoad() {
                    isBannerLoading = false
                }

                override fun onAdFailedToShow() {
                    isBannerLoading = false
                }
            }
            // When ads are off, not allowed for this user, or there is no network, the banner area
            // is emptied and the flag is cleared, because no callback will arrive.
            if (AdFlags.isBannerAdEnabled() && AdTracker.canShowAds(this)) {
                if (ConnectionUtils.isNetworkAvailable(this) && isBannerEnabled) {
                    // Provider 0 loads a Google AdMob adaptive banner and provider 1 an AppLovin
                    // MAX banner; any other value loads nothing.
                    when (AdManager.getInstance().adConfig.mediationProvider) {
                        0 -> {
                            val interstitialManager = InterstitialManager.getInstance()
                            val callbackWrapper = AdmobBannerCallback(callback)
                            // Looked up across the whole activity, which now includes the layout
                            // just inflated into frBanner.
                            val frameLayout = findViewById<FrameLayout>(R.id.banner_container)
                            val shimmerFrameLayout =
                                findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                            // Shows a warning when the banner unit id appears in the test-id list
                            // from resources.
                            if (listOf<String>(
                                    *this.resources
                                        .getStringArray(R.array.list_id_test)
                                )
                                    .contains("YOUR_BANNER_AD_UNIT_ID")
                            ) {
                                InterstitialManager.showTestAdWarning(
                                    this,
                                    2,
                                    "YOUR_BANNER_AD_UNIT_ID"
                                )
                            }
                            AdsHelper.getInstance()
                            shimmerFrameLayout.visibility = View.VISIBLE
                            shimmerFrameLayout.startShimmer()
                            try {
                                val adView = AdView(this)
                                adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                                frameLayout.addView(adView)
                                val defaultDisplay = windowManager.defaultDisplay
                                val displayMetrics = DisplayMetrics()
                                defaultDisplay.getMetrics(displayMetrics)
                                // Width in dp is pixels divided by density, for example 1080 px at
                                // density 2.75 gives 392.7, truncated to 392.
                                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                    this,
                                    (displayMetrics.widthPixels.toFloat() / displayMetrics.density).toInt()
                                )
                                // Converts the ad height from dp to px with rounding, for example
                                // 61 dp at density 2.75 gives 168.25, stored as 168, so the
                                // shimmer keeps the banner's space.
                                shimmerFrameLayout.layoutParams.height =
                                    (adSize.height.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                                adView.setAdSize(adSize)
                                // 1 is LAYER_TYPE_SOFTWARE, so the banner view is drawn without
                                // hardware acceleration.
                                adView.setLayerType(1, null)
                                adView.adListener =
                                    BannerAdListener(
                                        interstitialManager, shimmerFrameLayout, frameLayout,
                                        callbackWrapper, adView
                                    )
                                adView.loadAd(AdRequest.Builder().build())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                isBannerLoading = false
                            }
                        }

                        1 -> {
                            val maxAdManager = MaxAdManager.getInstance()
                            val callbackWrapper = MaxBannerCallback(callback)
                            val frameLayout = this.findViewById<FrameLayout>(R.id.banner_container)
                            val shimmerFrameLayout =
                                this.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                            AdsHelper.getInstance()
                            shimmerFrameLayout.visibility = View.VISIBLE
                            shimmerFrameLayout.startShimmer()
                            // The MAX banner fills the width, and its height comes from the
                            // banner_height dimension.
                            val maxAdView = MaxAdView("YOUR_BANNER_AD_UNIT_ID", this)
                            maxAdView.setRevenueListener(AdRevenueListener(this, 1))
                            val intrinsicHeight =
                                this.resources.getDimensionPixelSize(R.dimen.banner_height)
                            maxAdView.layoutParams =
                                FrameLayout.LayoutParams(-1, intrinsicHeight)
                            frameLayout.addView(maxAdView)
                            maxAdView.setListener(
                                MaxBannerListener(
                                    maxAdManager, shimmerFrameLayout, frameLayout,
                                    callbackWrapper
                                )
                            )
                            maxAdView.loadAd()
                        }

                        else -> isBannerLoading = false
                    }
                } else {
                    viewGroup.removeAllViews()
                    isBannerLoading = false
                }
            } else {
                viewGroup.removeAllViews()
                isBannerLoading = false
            }
        }
    }

    /**
     * Requests an interstitial only when the menu flag is on, ads are allowed, and none is cached;
     * with remote config off the flag counts as on, and any exception reading it counts as off.
     */
    fun loadInterstitial() {
        val isEnabled = try {
            if (!AdFlags.useRemoteConfig) {
                true
            } else {
                AdFlags.remoteConfig.getBoolean("on_inter_menu")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (isEnabled && AdTracker.canShowAds(this) && AdState.firstCallback == null) {
            AdManager.getInstance().requestInterstitial(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", FirstCallbackSetter()
            )
        }
    }

    /**
     * 0 is the volume tab, 1 the equalizer, 2 the edge screen; tab handlers and onActivityResult
     * read and set it.
     */
    var tabState = 0
    /**
     * Registered as a property so it exists before the activity starts, as the Activity Result API
     * requires; the result is ignored, and later taps check the permission again.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * State 3 is STATE_PLAYING, which shows the pause icon; every other state shows play.
     */
    fun updatePlayButton(playbackState: PlaybackState) {
        mBinding.imagePlay.setImageResource(
            if (playbackState.state == 3) R.drawable.ic_pause_music
            else R.drawable.ic_play_music
        )
    }

    // Shows the edge-lighting frame while the edge screen is added to it.
    fun refreshState() {
        // Visible only while edgeFragment is added with container_edge_frame as its container.
        mBinding.containerEdgeFrame.visibility =
            if (edgeFragment.isAdded && edgeFragment.id == R.id.container_edge_frame) View.VISIBLE else View.GONE
    }
}
