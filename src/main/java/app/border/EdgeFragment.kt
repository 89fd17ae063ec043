/*
 * Lets the user edit an edge-lighting border that MainActivity draws through
 * MainActivity.viewEdge.viewGradient. setupViews loads the saved colours, the saved border shape
 * and the icon list, and setupListeners then wires the shape buttons, cutout options and sliders.
 * Edits reach the view by mutating the shared MainActivity.edgeSettings object and calling
 * setBorderStyle, or by calling the view's own setters, while indexes and sizes are saved through
 * shareUtil and sharedPrefs. setupListeners reads shareUtil and iconEdgeAdapter, which only
 * setupViews assigns, so setupViews must run first. onPause stores the view's whole border style
 * as JSON.
 */
package app.border

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.compat.AppUtils
import api.compat.IconUtils
import api.compat.SettingsObserver
import util.AdTracker.Companion.sendAppBroadcast
import app.binding.LayoutEdgeSettingsBaseBinding
import app.base.BaseFragment
import com.bbl.module_ads.admob.AppOpenManager
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.app.EQApp
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewControlHolder
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewScreenShape
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity
import com.galdevel.volbooster.volumechange.ui.custom.verticalseekbar.VerticalSeekbarCustomVer2
import com.google.gson.Gson
import com.vungle.warren.utility.e_2
import dialog.NotificationAccessDialog
import equalizer.prefs.EqualizerPrefs
import listener.SeekBarListener
import model.IconModel

class EdgeFragment : BaseFragment<LayoutEdgeSettingsBaseBinding>() {
    var isLoaded = false
    /**
     * Cached copies of the "ONOFFEDGE" and "DRAWOTHERAPP" preferences. They are re-read in the
     * launcher callback, setupListeners and onResume, and they choose the on/off and tick icons.
     */
    var edgeLightingOn = false
    var drawOverApps = false
    var notificationAccessDialog: NotificationAccessDialog? = null
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed. The Activity Result API expects that to happen before the fragment is created.
     */
    val overlayLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            isLoaded = false
            edgeLightingOn = sharedPrefs.getBoolean("ONOFFEDGE", false)
            drawOverApps = sharedPrefs.getBoolean("DRAWOTHERAPP", false)
            // The preview is shown and an update broadcast is sent only when both edge lighting
            // and drawing over other apps are on. If either is off, the preview keeps its current
            // visibility.
            if (edgeLightingOn && drawOverApps) {
                // The disabled-settings overlay is hidden only while the fragment is visible.
                if (this.isVisible) {
                    mBinding.disabledSettings.visibility = View.GONE
                }
                MainActivity.viewEdge.visibility = View.VISIBLE
                val intent = Intent()
                intent.action = "ACTION_UPDATE_ALL_EDGE_LIGHTING"
                sendAppBroadcast(requireContext(), intent)
            }
            // Icons are refreshed only while the fragment is attached, because the result can
            // arrive after it has left its activity.
            if (isAdded) {
                mBinding.icStateLight.setImageResource(
                    if (edgeLightingOn) R.drawable.ic_edgelight_on else R.drawable.ic_edgelight_off
                )
                mBinding.imvOverlay.setImageResource(if (drawOverApps) R.drawable.ic_tick else R.drawable.ic_not_tick)
            }
        }
    /**
     * Starts empty. setupViews fills it from the saved list and later points it at the list
     * shareUtil.colorList returns.
     */
    @JvmField var colorList : ArrayList<String> = java.util.ArrayList()
    override val layoutId: Int
        get() = R.layout.edge_fragment

    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    @JvmField var colorAdapter: ColorAdapter? = null
    lateinit var iconEdgeAdapter: EdgeIconAdapter
    companion object {
        /**
         * Default for the "Posittion_hole" key, where 0 is the first cutout shape and 1 the
         * second.
         */
        const val DEFAULT_POSITION = 0
    }
    /**
     * Assigned at the start of setupViews. Every later preference read or write through it depends
     * on that.
     */
    lateinit var shareUtil : EqualizerPrefs
    /**
     * Kept so that onDestroyView can unregister the same observer instance.
     */
    var settingsObserver: SettingsObserver? = null

    /**
     * Builds the initial UI state from storage: the title gradient, the colour list, the selected
     * shape and the icon list. At the end it binds MainActivity.edgeSettings to the view's style
     * object, which applySeekValue needs to be non-null.
     */
    override fun setupViews() {
        shareUtil= EqualizerPrefs(context)
        val paint = mBinding.tvTitleEdit.paint
        val mColors1 = intArrayOf(
            Color.parseColor("#EE9AE5"),
            Color.parseColor("#5961F9")
        )
        // A linear gradient from (0,0) to (20,100) between the two colours, used to paint the
        // title text. CLAMP repeats the end colours past that span.
        val f1: Shader = LinearGradient(0.0f, 0.0f, 20.0f, 100.0f, mColors1, floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP)

        paint.shader = f1
        colorList.addAll(shareUtil.colorList)
        // When nothing is stored yet, the four default colours are saved first and then read back.
        // The adapter therefore always starts with the same list that is in storage, which on
        // first launch holds four entries.
        if (colorList.isEmpty()) {
                val list: ArrayList<String> =
                 java.util.ArrayList<String>()
                list.add("#C050FF")
                list.add("#FA9708")
                list.add("#645FDF")
                list.add("#4E56FF")
                shareUtil.colorList = list
                colorList.clear()
                colorList.addAll(shareUtil.colorList)
        }
        // The adapter receives a ShowColorPickerAction for picking colours and a
        // RemoveColorListener for removals, both bound to this fragment.
        colorAdapter = ColorAdapter(requireContext(), ShowColorPickerAction(this)).also {
            it.setColors(colorList)
        }
        colorAdapter?.onRemove = RemoveColorListener(this)
        mBinding.rcvColor.setAdapter(colorAdapter)
        mBinding.rcvColor.setHasFixedSize(true)
        colorList = shareUtil.colorList
        // shareUtil takes the default first and the key second. The stored index maps 0 to full, 1
        // to water drop, 2 to holo, 3 to notch and 4 to U shape. Any other value selects no shape,
        // and selectShape writes the index back unchanged.
        when (shareUtil.getInt(0, "POSITON_VIEWSCREN_BORDER")) {
            0 -> {
                selectShape(mBinding.edgeFull)
            }
            1 -> {
                selectShape(mBinding.edgeWarterDrop)
            }
            2 -> {
                selectShape(mBinding.edgeHolo)
            }
            3 -> {
                selectShape(mBinding.edgeNotch)
            }
            4 -> {
                selectShape(mBinding.edgeWarterU)
            }
        }
        // The observer listens to every Settings.System change, including changes to descendant
        // URIs. It is registered on the application's resolver, so it would outlive this view
        // unless onDestroyView removes it.
        val handler = Handler()
        val observer = SettingsObserver(handler)
        EQApp.getInstance().contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        settingsObserver = observer
        this.iconEdgeAdapter = EdgeIconAdapter(requireActivity())
        mBinding.recyclerViewIcon.setAdapter(this.iconEdgeAdapter)
        // Each drawable id is paired with the path at the same index, so paths must have at least
        // as many entries as drawableIds. Every icon starts unselected.
        val drawableIds = IconUtils.iconResIds
        val paths = IconUtils.iconPaths
        val iconModels: MutableList<IconModel> = java.util.ArrayList()
        var drawableId:Int
        for (index in drawableIds.indices) {
            drawableId = drawableIds[index]
            iconModels.add(IconModel(drawableId,paths[index],false))

        }
        // The adapter's own item list is replaced in place and then fully redrawn.
        val list10 = iconEdgeAdapter.items
        list10.clear()
        list10.addAll(iconModels)
        this.iconEdgeAdapter.notifyDataSetChanged()
        // the sliders edit the border view's own style object
        MainActivity.edgeSettings = MainActivity.viewEdge.viewGradient.getBorderStyle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        // The dialog is created only while a context exists. Its action turns off ad resume for
        // MainActivity and then opens notification settings through overlayLauncher, so the
        // outcome lands in that launcher's callback.
        context?.let { context ->

            notificationAccessDialog = NotificationAccessDialog(context) {
                AppOpenManager.getInstance().disableAdResumeFor(MainActivity::class.java)
                AppUtils.openNotificationSettings(context, overlayLauncher)
            }
        }
        val list10 =iconEdgeAdapter.items
        // indexOf relies on IconModel equality with the saved model. If no item matches, the
        // selected position becomes -1. Both the old row and the new row are notified so that both
        // redraw.
        val selectedPos = list10.indexOf(shareUtil.iconModel)
        val prevPos: Int = iconEdgeAdapter.selectedPosition
        iconEdgeAdapter.selectedPosition = selectedPos
        iconEdgeAdapter.notifyItemChanged(prevPos)
        iconEdgeAdapter.notifyItemChanged(iconEdgeAdapter.selectedPosition)


        // Position 0 clears the border-icon flag and leaves ICON_MODEL as it was. Any other
        // position sets the flag and saves the chosen model as JSON. Both paths broadcast the
        // model locally and then refresh the view.
        iconEdgeAdapter.onItemSelected = { iconModel, pos ->
            if (pos == 0) {
                shareUtil.setBoolean("IS_SELECT_BORDER_ICON",false)
                val intent = Intent("UPDATE_ALL_UI_VIEW_EDGE")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent.putExtra("INTENT_ITEM_ICON", iconModel))
                // A second broadcast on the same action, this time without the icon extra.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))

            } else {
                shareUtil.setBoolean("IS_SELECT_BORDER_ICON",true)
                // prefs is force-unwrapped, so a null preference store throws here. The same
                // applies to the other prefs!! reads in this class.
                val editor2 = shareUtil.prefs!!.edit()
                editor2.putString("ICON_MODEL", Gson().toJson(iconModel))
                editor2.apply()
                val intent = Intent("UPDATE_ALL_UI_VIEW_EDGE")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent.putExtra("INTENT_ITEM_ICON", iconModel))
            }
            MainActivity.viewEdge.viewGradient.refreshAll()


        }

        edgeLightingOn = shareUtil.prefs!!.getBoolean("ONOFFEDGE", false)
        drawOverApps = shareUtil.prefs!!.getBoolean("DRAWOTHERAPP", false)
        // When edge lighting is off, the preview is hidden and the disabled overlay covers the
        // settings.
        if (shareUtil.prefs!!.getBoolean("ONOFFEDGE", false)) {
            MainActivity.viewEdge.visibility= View.VISIBLE
            mBinding.disabledSettings.visibility= View.GONE
        } else {
            MainActivity.viewEdge.visibility= View.GONE
            mBinding.disabledSettings.visibility= View.VISIBLE
        }
        mBinding.imgBack.setOnClickListener {
            this@EdgeFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mBinding.imvOverlay.setOnClickListener {

            EdgeSettingsClickListener(this, 2).onClick(it)
        }

        mBinding.icStateLight.setOnClickListener {
            // The icon is set right after the listener runs, so it shows whatever edgeLightingOn
            // that listener left behind.
            SettingsClickListener(this, 3).onClick(it)
            mBinding.icStateLight.setImageResource(if (edgeLightingOn) R.drawable.ic_edgelight_on else R.drawable.ic_edgelight_off)
        }
        mBinding.tvTitleEdit.setOnClickListener(EdgeSettingsClickListener(this, 3))
        mBinding.edgeWarterU.setOnClickListener { selectShape(mBinding.edgeWarterU) }
        mBinding.edgeWarterDrop.setOnClickListener { selectShape(mBinding.edgeWarterDrop) }
        mBinding.edgeHolo.setOnClickListener { selectShape(mBinding.edgeHolo) }
        mBinding.edgeNotch.setOnClickListener { selectShape(mBinding.edgeNotch) }
        mBinding.edgeFull.setOnClickListener { selectShape(mBinding.edgeFull) }
        // The two cutout buttons store 0 or 1 under "Posittion_hole". showNotchSettings and the
        // holo width slider read that key back.
        mBinding.edgeNotchOne.setOnClickListener {
            selectNotchShape(mBinding.edgeNotchOne)
            shareUtil.setInt( 0,"Posittion_hole")
            MainActivity.viewEdge.viewGradient.invalidate()
        }
        mBinding.edgeNotchTwo.setOnClickListener {
            selectNotchShape(mBinding.edgeNotchTwo)
            shareUtil.setInt( 1,"Posittion_hole")
            MainActivity.viewEdge.viewGradient.invalidate()
        }
        // The control holder's arrows step the cutout's offsets one unit per press through
        // ControlListener.
        mBinding.viewControlHolder.setEnable(true)
        mBinding.viewControlHolder.setOnControl(ControlListener())
        // Each slider passes its own binding to applySeekValue, which uses reference identity to
        // decide which field to change.
        mBinding.seekBarWidthEdge.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seekBarWidthEdge)
            }
        })
        mBinding.seekBarSpeed.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seekBarSpeed)
            }
        })
        mBinding.seekBarBottomRadius.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seekBarBottomRadius)
            }
        })
        mBinding.seekbarTopRadius.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seekbarTopRadius)
            }
        })
        mBinding.seek1.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seek1)
            }
        })
        mBinding.seek2.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seek2)
            }
        })
        mBinding.seek3.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seek3)
            }
        })
        mBinding.seek4.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seek4)
            }
        })
        mBinding.seek5.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                seekBar: View?,
                progress: Int,
                fromUser: Int
            ) {
                applySeekValue(progress, mBinding.seek5)
            }
        })
        // setPosition also stores the same value under "position_radio", so each radio writes it
        // twice.
        mBinding.radioButtonLeft.setOnClickListener {
            setPosition(0)
            shareUtil.setInt( 0,"position_radio")
        }
        mBinding.radioButtonCenter.setOnClickListener {
            setPosition(1)
            shareUtil.setInt( 1,"position_radio")
        }
        mBinding.radioButtonRight.setOnClickListener {
            setPosition(2)
            shareUtil.setInt(  2,"position_radio")
        }
        // When the view is a VerticalSeekbarCustomVer2, the parent is asked not to intercept, so
        // vertical drags reach the slider instead of a scrolling parent. Returning false lets the
        // slider still handle the event itself.
        mBinding.seekBarWidthEdge.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                view!!.parent.requestDisallowInterceptTouchEvent(
                    view is VerticalSeekbarCustomVer2
                )
                return false
            }
        })
        mBinding.seekBarSpeed.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                view!!.parent.requestDisallowInterceptTouchEvent(
                    view is VerticalSeekbarCustomVer2
                )
                return false
            }
        })
        mBinding.seekbarTopRadius.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                v!!.parent.requestDisallowInterceptTouchEvent(
                    v is VerticalSeekbarCustomVer2
                )
                return false
            }
        })
        mBinding.seekBarBottomRadius.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                view!!.parent.requestDisallowInterceptTouchEvent(
                    view is VerticalSeekbarCustomVer2
                )
                return false
            }
        })
        // Both position sliders move the cutout directly on the view, in steps of screenWidth/100.
        mBinding.seekPositionWidthHolo.setOnProgressChangeListener(DownSeekListener())
        mBinding.seekPositionHeightHolo.setOnProgressChangeListener(LeftSeekListener())
        // Progress is centred on 50 and doubled. Progress 75 gives 50 and progress 25 gives -50.
        // When the hole index is 1 (also the default if nothing is stored), only the width
        // changes. Otherwise width and height move together, so the cutout keeps equal sides.
        mBinding.seekWidthHolo.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onProgressChanged(
                v: View?,
                progress: Int,
                seekFromUser: Int
            ) {
                if (shareUtil.getInt(DEFAULT_POSITION+1,"Posittion_hole")==1) {
                    MainActivity.viewEdge.viewGradient.st3SizeW =((progress - 50) *2 ).toFloat()
                    shareUtil.setInt((progress - 50) *2,"st3_sizew")
                }else {
                    MainActivity.viewEdge.viewGradient.st3SizeW =((progress - 50) *2 ).toFloat()
                    MainActivity.viewEdge.viewGradient.st3SizeH =((progress - 50) *2 ).toFloat()
                    shareUtil.setInt((progress - 50) *2,"st3_sizew")
                    shareUtil.setInt((progress - 50) *2,"st3_sizeh")
                }

            }
        })

        // Uses the same centred mapping as the width slider but changes only the cutout height.
        mBinding.seekHeightHolo.setOnProgressChangeListener(object : SeekBarListener {
            override fun onStartTracking() {
            }

            override fun onProgressChanged(
                v: View?,
                progress: Int,
                seekFromUser: Int
            ) {
                MainActivity.viewEdge.viewGradient.st3SizeH =((progress - 50) *2 ).toFloat()
                shareUtil.setInt((progress - 50) *2,"st3_sizeh")

            }

            override fun onStopTracking() {
            }
        })
    }

    /**
     * The four arrows share MainActivity.holeDownOffset and holeLeftOffset. The position sliders
     * set the view without changing these counters, so the next press continues from the counter's
     * value.
     */
    class ControlListener : ViewControlHolder.OnControlListener {
        override fun onIncreaseDown() {
            // The prefix ++ and -- pass the counter's value after the change, so the view moves
            // with each press.
            MainActivity.viewEdge.viewGradient.setSt3_down(++MainActivity.holeDownOffset)
        }

        override fun onDecreaseLeft() {
            MainActivity.viewEdge.viewGradient.setSt3_left(--MainActivity.holeLeftOffset)
        }

        override fun onDecreaseDown() {
            MainActivity.viewEdge.viewGradient.setSt3_down(--MainActivity.holeDownOffset)
        }

        override fun onIncreaseLeft() {
            MainActivity.viewEdge.viewGradient.setSt3_left(++MainActivity.holeLeftOffset)
        }
    }

    /**
     * Turns one slider's progress into a pixel or speed value on MainActivity.edgeSettings, then
     * pushes the whole style to the view. For a screen 1080 wide, param is 720, param2 is 216 and
     * param3 is 108. MainActivity.edgeSettings must already be set, or the force-unwraps throw.
     */
    fun applySeekValue(progress: Int, seekBar: View) {
        // The shape index is read from sharedPrefs, defaulting to 1, and is also published in
        // MainActivity.borderShape.
        MainActivity.borderShape = sharedPrefs.getInt("POSITON_VIEWSCREN_BORDER", 1)
        val edge: Float
        val param =EQApp.screenWidth*2 / 3.0f
        // integer division before the conversion to float
        val param2 =(EQApp.screenWidth / 5).toFloat()
        val param3 =(EQApp.screenWidth / 10).toFloat()
        if (seekBar === mBinding.seekbarTopRadius) {
            // The radius scales from 0 to a seventh of the screen width. Progress 50 on a screen
            // 1080 wide gives 1080/7*0.5 ≈ 77.1.
            edge =EQApp.screenWidth /7.0f* progress / 100.0f
            MainActivity.edgeSettings!!.topRadius = edge
        } else if (seekBar === mBinding.seekBarBottomRadius) {
            edge =EQApp.screenWidth /7.0f* progress / 100.0f
            MainActivity.edgeSettings!!.bottomRadius = edge

        } else if (seekBar === mBinding.seekBarWidthEdge) {
            // Zero progress returns before setBorderStyle, so the width is never set to zero. Progress 7
            // gives 3.5.
            if (progress != 0) {
                MainActivity.edgeSettings!!.strokeWidth = ((progress) / 2.0f)
            } else {
                return
            }
        } else if (seekBar === mBinding.seekBarSpeed) {
            // Progress under 10 changes nothing. Otherwise integer division sets the speed, so
            // progress 25 gives 2 and 10 through 19 all give 1.
            if (progress >= 10) {
                val speed =(progress) /10

                MainActivity.edgeSettings!!.rotationSpeed = speed
                MainActivity.viewEdge.viewGradient.setRotationSpeed(speed)

            } else {
                return
            }
        }
        // Width and speed bars match none of these checks, so after their own branch they fall
        // straight through to setBorderStyle.
        if (seekBar === mBinding.seek1) {
            when (MainActivity.borderShape) {
                // Shape 1 uses half the screen width and shape 4 a third. Progress 50 on a screen
                // 1080 wide gives 270 or 180. Every other shape changes the notch's top width
                // instead.
                1 -> MainActivity.edgeSettings!!.dropWidth =EQApp.screenWidth /2.0f* progress / 100

                4 -> MainActivity.edgeSettings!!.dropWidth =EQApp.screenWidth /3.0f* progress / 100

                else -> MainActivity.edgeSettings!!.notchTopWidth =progress * param / 100
            }
        } else if (seekBar === mBinding.seek2) {
            // seek2 and seek3 change notch fields for shape 3 and drop fields for every other
            // shape.
            if (MainActivity.borderShape == 3) {
                MainActivity.edgeSettings!!.notchBottomWidth =progress * param / 100
            } else {
                MainActivity.edgeSettings!!.dropCornerRadius =EQApp.screenWidth /4.0f* progress / 100
            }
        } else if (seekBar === mBinding.seek3) {
            if (MainActivity.borderShape == 3) {
                MainActivity.edgeSettings!!.notchDepth =progress * param2 / 100
            } else {
                MainActivity.edgeSettings!!.dropHeight =EQApp.screenWidth /8.0f* progress / 100
            }
        } else if (seekBar === mBinding.seek4) {
            // Both notch radii scale to a tenth of the screen width. Progress 50 on a screen 1080
            // wide gives 54.
            MainActivity.edgeSettings!!.notchTopRadius =progress * param3 / 100
        } else if (seekBar === mBinding.seek5) {
            MainActivity.edgeSettings!!.notchBottomRadius =progress * param3 / 100
        }

        // Every slider that gets this far pushes the full style object, not just the field it
        // changed.
        MainActivity.viewEdge.viewGradient.setBorderStyle(MainActivity.edgeSettings)
    }

    /**
     * Hides all five slider rows, unchecks all seven shape buttons including both cutout buttons,
     * and checks the given one. The view must be a ViewScreenShape or the cast throws. Any view
     * not named in the when, including the cutout buttons, falls to the else branch and is saved
     * as index 4.
     */
    fun selectShape(view: View) {
        val radioButtons = arrayOf(
            mBinding.edgeFull,
            mBinding.edgeHolo,
            mBinding.edgeNotch,
            mBinding.edgeWarterDrop,
            mBinding.edgeWarterU,
            mBinding.edgeNotchOne,
            mBinding.edgeNotchTwo
        )
        val radios =listOf(*radioButtons)
        val settings =listOf(
            mBinding.layoutView1,
            mBinding.layoutView2,
            mBinding.layoutView3,
            mBinding.layoutView4,
            mBinding.layoutView5
        )
        val itr = settings.iterator()
        while (itr.hasNext()) {
            itr.next().visibility=View.GONE
        }
        for (radio in radios) {
            radio.setChecked(false)
        }
        val shape = view as ViewScreenShape
        shape.setChecked(true)
        var option = 0
        when (view) {
            mBinding.edgeFull -> {
                mBinding.layoutSettingEdge.setBackgroundResource(R.drawable.bg_full)
            }

            mBinding.edgeWarterDrop -> {
                mBinding.layoutView1.visibility=(View.VISIBLE)
                mBinding.layoutSettingEdge.setBackgroundResource(R.drawable.bg_water_v)
                mBinding.tvView1.text= getText(R.string.txt_width_water_v)
                option = 1
            }

            mBinding.edgeHolo -> {

                mBinding.layoutSettingEdge.setBackgroundResource(R.drawable.bg_holo)
                mBinding.layoutHolo.visibility=(View.VISIBLE)
                option = 2
            }

            // Notch is the only shape that shows all five rows, and it relabels each of them.
            mBinding.edgeNotch -> {
                mBinding.layoutSettingEdge.setBackgroundResource(R.drawable.bg_notch)
                for (setting in settings.iterator()) {
                    setting.visibility=(View.VISIBLE)
                }
                mBinding.tvView1.text=getText(R.string.txt_width_up)
                mBinding.tvView2.text= getText(R.string.bottom_width)
                mBinding.tvView3.text= getText(R.string.txt_height)
                mBinding.tvView4.text= getText(R.string.txt_top_radius)
                mBinding.tvView5.text= getText(R.string.txt_bottom_radius)

                option = 3
            }

            else -> {
                mBinding.layoutSettingEdge.setBackgroundResource(R.drawable.bg_water_u)
                mBinding.layoutView1.visibility= View.VISIBLE
                mBinding.layoutView3.visibility=(View.VISIBLE)
                mBinding.tvView1.text= getText(R.string.txt_width)
                mBinding.tvView3.text= getText(R.string.txt_height)
                option = 4
            }
        }
        // Only holo opens the cutout panels, using the first or second cutout according to the
        // stored hole index. For every other shape both cutout panels are hidden.
        if (option == 2) {
            showNotchSettings(if (sharedPrefs.getInt("Posittion_hole", DEFAULT_POSITION) == 0) mBinding.edgeNotchOne else mBinding.edgeNotchTwo)
        } else {
            mBinding.layoutNotch.visibility=(View.GONE)
            mBinding.layoutHoloSetting.visibility=(View.GONE)
        }
        // applySeekValue and setupViews both read this index back. Keep 0..4 in the same order as
        // the when blocks and as borderShape.
        shareUtil.setInt( option,"POSITON_VIEWSCREN_BORDER")
        MainActivity.viewEdge.viewGradient.invalidate()
    }

    /**
     * Stores the radio position and turns it into a left offset for the cutout. Values other than
     * 0..2 are stored but leave holeLeftOffset as it was.
     */
    fun setPosition(position: Int) {
        shareUtil.setInt( position,"position_radio")
        // Position 0 puts the cutout at the left edge. For a screen 1080 wide, position 1 gives
        // 540-162=378 and position 2 gives 1080-324=756. The 3/20 step is computed in integer
        // arithmetic.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    MainActivity.holeLeftOffset =EQApp.screenWidth - (EQApp.screenWidth * 3 / 20 * 2)
                }
            } else {
                MainActivity.holeLeftOffset =EQApp.screenWidth / 2 - (EQApp.screenWidth *3 / 20)
            }
        } else {
            MainActivity.holeLeftOffset = 0
        }

        e_2.R("position_radio", position, sharedPrefs)
        e_2.R(
            "st3_left",
            MainActivity.holeLeftOffset,
            sharedPrefs
        )
        // The view gets the new offset directly. The arrow buttons later continue from this value
        // because it is also the shared counter.
        MainActivity.viewEdge.viewGradient.setSt3_left(MainActivity.holeLeftOffset)
    }

    /**
     * Shows both cutout panels and sets the cutout size from the stored width and height. The
     * first cutout forces width to equal height. The second, when the two are equal, widens to
     * three times the height, so 40×40 becomes 120×40. Stored sizes of zero stay zero. The
     * adjusted size reaches only the view and is not saved here.
     */
    fun showNotchSettings(shape: ViewScreenShape) {
        mBinding.layoutNotch.visibility=(View.VISIBLE)
        mBinding.layoutHoloSetting.visibility=(View.VISIBLE)
        val sizeH = shareUtil.getInt( 0,"st3_sizeh").toFloat()
        var sizeW = shareUtil.getInt( 0,"st3_sizew").toFloat()
        val holePosition: Int
        if (shape == mBinding.edgeNotchOne) {
            if (sizeH != sizeW) {
                sizeW = sizeH
            }
            holePosition = 0
        } else {
            if (sizeH == sizeW) {
                sizeW = sizeH * 3
            }
            holePosition = 1
        }

        MainActivity.viewEdge.viewGradient.st3SizeW = sizeW
        MainActivity.viewEdge.viewGradient.st3SizeH = sizeH
        e_2.R(
            "Posittion_hole",
            holePosition,
            sharedPrefs
        )

        // The radio is chosen from the value read back from sharedPrefs. Values other than 0 and 1
        // leave both cutout buttons unchecked.
        val intValue: Int? = sharedPrefs.getInt(
            "Posittion_hole",
            DEFAULT_POSITION
        )
        if (intValue != null && intValue == 0) {
            selectNotchShape(mBinding.edgeNotchOne)
        } else if (intValue != null && intValue == 1) {
            selectNotchShape(mBinding.edgeNotchTwo)
        }
        MainActivity.viewEdge.viewGradient.invalidate()
    }

    /**
     * Only changes the checked state. Callers store the matching hole index themselves.
     */
    fun selectNotchShape(shape: ViewScreenShape) {
        val radios =listOf(
            mBinding.edgeNotchOne,
            mBinding.edgeNotchTwo
        )
        val itr = radios.iterator()
        while (itr.hasNext()) {
            val radio = itr.next()
            radio.setChecked(false)
        }
        shape.setChecked(true)
    }

    /**
     * Saves the view's current border style as JSON under "MY_ITEMS", so slider edits made through
     * edgeSettings persist after the fragment is left.
     */
    override fun onPause() {
        super.onPause()
        val edgeSettings = MainActivity.viewEdge.viewGradient.getBorderStyle()
        val editor = shareUtil.prefs!!.edit()
        editor.putString("MY_ITEMS", Gson().toJson(edgeSettings))
        editor.apply()
    }

    /**
     * Re-reads both flags, because permission screens or other code may have changed them while
     * the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        edgeLightingOn = shareUtil.prefs!!.getBoolean("ONOFFEDGE", false)
        drawOverApps = shareUtil.prefs!!.getBoolean("DRAWOTHERAPP", false)
        mBinding.icStateLight.setImageResource(
            if (edgeLightingOn) R.drawable.ic_edgelight_on else R.drawable.ic_edgelight_off)
        mBinding.imvOverlay.setImageResource(
            if (drawOverApps) R.drawable.ic_tick else R.drawable.ic_not_tick)


        val viewEdge = MainActivity.viewEdge
        // The preview is refreshed and broadcast only if it is currently shown.
        if (viewEdge.visibility == View.VISIBLE) {
            MainActivity.viewEdge.viewGradient.refreshAll()
            sendAppBroadcast(viewEdge.context, Intent("ACTION_UPDATE_ALL_EDGE_LIGHTING"))
        }
        val context = context
        // Sends true when the fragment resumes. onDestroy sends false on the same action and
        // extra.
        if (context != null) {
            val intent = Intent("ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP")
            intent.putExtra("INTENT_CHECK_EDGE_LIGHTING_IN_APP", true)
            sendAppBroadcast(context, intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = context
        if (context != null) {
            val intent = Intent("ACTION_CHECK_VIEW_EDGE_LIGHTING_IN_APP")
            intent.putExtra("INTENT_CHECK_EDGE_LIGHTING_IN_APP", false)
            sendAppBroadcast(context, intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // setupViews registers a new observer with each view, so each goes with its view.
        settingsObserver?.let { EQApp.getInstance().contentResolver.unregisterContentObserver(it) }
    }
    /**
     * A second launcher registered once the view exists. Its results are handled by
     * OverlayPermissionCallback bound to this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityLauncher =  registerForActivityResult(
            StartActivityForResult()
        ) { activityResult ->
            OverlayPermissionCallback(this).onActivityResult(activityResult)
        }
    }

    /**
     * Sets the cutout's downward offset to (screenWidth/100)*progress. The division is done on
     * integers first, so a screen 1080 wide moves 10 per step and progress 50 gives 500.
     */
    class DownSeekListener : SeekBarListener {
        override fun onStartTracking() {
        }

        override fun onStopTracking() {
        }

        override fun onProgressChanged(v: View?, progress: Int, seekFromUser: Int) {
            MainActivity.viewEdge.viewGradient.setSt3_down((EQApp.screenWidth/100) * progress)
        }
    }

    /**
     * Uses the same mapping as DownSeekListener but for the left offset. Progress 30 on a screen
     * 1080 wide gives 300.
     */
    class LeftSeekListener : SeekBarListener {
        override fun onStartTracking() {
        }

        override fun onProgressChanged(
            v: View?,
            progress: Int,
            seekFromUser: Int
        ) {
            MainActivity.viewEdge.viewGradient.setSt3_left((EQApp.screenWidth/100) * progress)
        }

        override fun onStopTracking() {
        }
    }
}
