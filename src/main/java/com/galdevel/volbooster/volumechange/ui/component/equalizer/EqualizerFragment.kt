/*
 * Builds the equalizer screen: a horizontal list of band sliders, a horizontal list of stored
 * presets, and bass and virtualizer rotary knobs, each of which sends its changes out as a
 * broadcast. Preset choice, band drags and the knobs share the preferences in Utils.sharepreUti
 * and EqualizerPrefs. currentValues holds the band levels that a save turns into a new preset.
 * setupViews builds the adapters and restores the stored preset, setupListeners wires the knobs
 * and the save control, onStart applies the on/off state, and onResume attaches the band adapter
 * and refills currentValues. A saved preset comes back through onActivityResult, which appends it
 * and selects it.
 */
package com.galdevel.volbooster.volumechange.ui.component.equalizer

import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.EqualizerBaseBinding
import app.border.ConditionalTouchListener
import app.listeners.ViewClickListener
import api.compat.AppUtils as Utils
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity
import com.galdevel.volbooster.volumechange.ui.component.saver_equalizer.SaveEqualizerActivity
import com.galdevel.volbooster.volumechange.ui.custom.croller.RotaryButton
import com.galdevel.volbooster.volumechange.ui.custom.visualizerview.VisualizerMain
import com.vungle.warren.utility.e_2
import equalizer.prefs.EqualizerPrefs
import model.EqualizerItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import bands.EqualizerValuesAdapter
import presets.EqualizerPresetAdapter
import ui.equalizer.listener.EqualizerClickListener
import ui.equalizer.listener.EqualizerTouchListener
import util.AdTracker

class EqualizerFragment : BaseFragment<EqualizerBaseBinding>() {
    /**
     * Band-slider adapter built in setupViews but attached to the RecyclerView only in onResume.
     */
    private var valuesAdapter: EqualizerValuesAdapter? = null
    /**
     * Mirrors the ENABLE_VIEW_ALL preference and is read again on each onStart.
     */
    @JvmField var viewAllEnabled: Boolean = false

    /**
     * Read once when the fragment is constructed, so Utils.sharepreUti and its prefs must already
     * be set. The offset is 1500, the middle of the band sliders' 0..3000 millibel range, in both
     * band modes: the screen drives the 5-band Equalizer either way.
     */
    private val baseValue: Int = if (
        Utils.sharepreUti!!.prefs!!.getBoolean(
            "IS10BANDS",
            true
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    ) 1500 else 1500
    /**
     * Preset list adapter; onActivityResult refills and reselects it after a save.
     */
    @JvmField var presetAdapter: EqualizerPresetAdapter? = null

    /**
     * Band levels that a save stores as the new preset. It is refilled on each resume, on preset
     * selection and when a band drag ends, and a save reads its first five entries.
     */
    private val currentValues: ArrayList<Int> = arrayListOf()

    /**
     * When empty, a saved preset is named from the INDEX_CUSTOM counter instead.
     */
    private var customPresetName: String = ""
    /**
     * Cleared while a band slider is dragged, so the list's layout manager refuses horizontal
     * scrolling and the gesture moves only the slider.
     */
    private var horizontalScrollEnabled: Boolean = true
    /**
     * Set by any band change, and cleared on preset selection and, when IS10BANDS is true, on
     * resume.
     */
    private var valuesChanged: Boolean = false
    override fun setupViews() {
        // Both knobs start from the levels that their release handlers in setupListeners store.
        val virtualizerLevel = EqualizerPrefs.instance!!.getInt(INITIAL_INDEX, "POS_3DSOUND")
        val bassLevel = EqualizerPrefs.instance!!.getInt(INITIAL_INDEX, "POS_BASSBO0ST")
        mBinding.crollerVirtualizer.progress = virtualizerLevel
        mBinding.crollerBass.progress = bassLevel
        val intent = Intent("ACTION_UPDATE_VIR")
        // Notifies local receivers of ACTION_UPDATE_VIR once the restored knob levels are in
        // place.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        val mLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                // RecyclerView checks this during touch scrolling, so toggling the flag takes
                // effect without rebuilding the layout manager.
                override fun canScrollHorizontally(): Boolean {
                    return horizontalScrollEnabled
                }
            }
        // The sub-bass tick and the broadcast below both read IS_SUB_BASE, which is false when
        // unset.
        if (Utils.sharepreUti!!.prefs!!.getBoolean("IS_SUB_BASE", false)) {
            mBinding.icTickSubBass.visibility = View.VISIBLE
        } else {
            mBinding.icTickSubBass.visibility = View.GONE
        }
        // The chain yields null when the fragment has no context, and then no broadcast is sent.
        context?.let {
            Intent("ACTION_CHANGE_VALUE_SUB_BASS").apply {
                putExtra(
                    "INTENT_CHANGE_SUB_BASS", Utils.sharepreUti!!.prefs!!.getBoolean(
                        "IS_SUB_BASE", false
                    )
                )
            }
        }?.let {
            AdTracker.sendAppBroadcast(
                requireContext(),
                it
            )
        }
        // Keeps an enclosing scrolling parent from stealing drags on the band sliders.
        mBinding.recyclerViewEqualizer.addOnItemTouchListener(DisallowParentInterceptListener())
        valuesAdapter = EqualizerValuesAdapter(onValueChanged = { _, progress, _, bandIndex ->
            context?.let { context ->
                Utils.vibrate(context)
                valuesChanged = true
                Intent("ACTION_CHANGE_VALUES_EQUALIZER").apply {
                    // Sends the level relative to baseValue, truncated toward zero to a multiple
                    // of 10. For example, progress 1537 gives 37 / 10 * 10 = 30, and 1463 gives
                    // -30.
                    putExtra("values_5levels", (progress.minus(baseValue)) / 10 * 10)
                    putExtra("values_5band", bandIndex)
                }.let {
                    AdTracker.sendAppBroadcast(context, it)
                }
            }
        }, onStartDragging = {
            horizontalScrollEnabled = false
        }, onStopDragging = {
            horizontalScrollEnabled = true
            currentValues.clear()
            currentValues.addAll(it)
        }).apply {
            // The sliders start from the preset at INITIAL_INDEX, not from the stored
            // POSITION5BAND one.
            this.setValues(Utils.sharepreUti!!.getListEqualizer5Band()[INITIAL_INDEX].values.toList())
        }
        mBinding.recyclerViewEqualizer.apply {
            layoutManager = mLayoutManager
        }
        // Selecting a preset loads its values into the sliders and into currentValues, stores its
        // index as POSITION5BAND, clears the change flag and broadcasts the values.
        presetAdapter = EqualizerPresetAdapter(onPresetSelected = { index ->
            valuesChanged = false
            customPresetName = ""
            val valuesList = Utils.sharepreUti!!.getListEqualizer5Band()
            valuesAdapter?.setValues(valuesList[index].values.toList())
            currentValues.clear()
            currentValues.addAll(valuesList[index].values.toList())
            Utils.sharepreUti!!.setInt(index, "POSITION5BAND")
            context?.let {
                Intent("ACTION_UPDATE_EQUALIZER_5_BAND_FOR_ALL").apply {
                    putExtra(
                        "INTENT_DATA_VALUE_EQUALIZER_5_BAND",
                        Utils.sharepreUti!!.getListEqualizer5Band()[index].values
                    )
                }.let { intent ->
                    AdTracker.sendAppBroadcast(requireContext(), intent)
                }
            }
        })
        mBinding.rcvOptionEqualizer.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = presetAdapter
        }.also {
            // The preset list is filled from storage before the stored selection is looked up,
            // because the loop below searches these items.
            val presets = presetAdapter!!
            presets.items.clear()
            presets.items.addAll(Utils.sharepreUti!!.getListEqualizer5Band())
            presets.notifyDataSetChanged()
            // The stored preset (POSITION5BAND) matches its own name, so the result is the last
            // preset whose name equals it.
            val name = Utils.sharepreUti!!.getListEqualizer5Band()[Utils.sharepreUti!!.getInt(INITIAL_INDEX, "POSITION5BAND")].name
            name?.let { presetName ->
                // The last preset with a matching name wins; no match selects the first one
                var newIndex = 0
                for (item in presets.items) {
                    // Names are compared case-sensitively.
                    if (item.name.equals(presetName, false)) {
                        newIndex = presets.items.indexOf(item)
                    }
                }
                // Applies the found preset and then moves the highlight. The old position is read
                // first so that both the previously and the newly highlighted rows are redrawn.
                presets.onPresetSelected(newIndex)
                val previousPosition = presets.selectedPosition
                presets.selectedPosition = newIndex
                presets.notifyItemChanged(previousPosition)
                presets.notifyItemChanged(presets.selectedPosition)
            }

        }
        mBinding.crollerBass.setOnTouchListener(EqualizerTouchListener(this, 0))
        mBinding.crollerVirtualizer.setOnTouchListener(ConditionalTouchListener(this, 2))
        // Both knobs get the same geometry: 25 steps over 265 degrees of rotation, about 10.6
        // degrees per step, with the progress arc starting at 215 degrees.
        mBinding.crollerBass.apply {
            buttonFgPadding = 0f
            setButtonStartDegrees(213)
            maxRotateDegrees = 265
            max = 25
            progressStartDegrees = 215
            setButtonFgImgRes(
                SoftReference(
                    Utils.loadBitmapFromAssets(
                        context,
                        "theme/croller_in.png"
                    )
                )
            )
            setProgressBgImgRes(R.drawable.oval_croll)
            setProgressFgImgRes(R.drawable.oval_croll_select)
        }
        mBinding.crollerVirtualizer.apply {
            buttonFgPadding = 0f
            setButtonStartDegrees(213)
            maxRotateDegrees = 265
            max = 25
            progressStartDegrees = 215
            setButtonFgImgRes(
                SoftReference(
                    Utils.loadBitmapFromAssets(
                        context,
                        "theme/croller_in.png"
                    )
                )
            )
            setProgressBgImgRes(R.drawable.oval_croll)
            setProgressFgImgRes(R.drawable.oval_croll_select)
        }
        // The two visualizers are tilted 55 degrees in opposite directions around the vertical
        // axis and given left and right player directions, so they form a mirrored pair.
        mBinding.visualizerBass.apply {
            rotationY = 55f
        }
        mBinding.visualizerVisualizer.apply {
            rotationY = -55f
        }
        val direction = VisualizerMain.PlayerDirection.left
        mBinding.visualizerBass.setPlayerDirection(direction)

        val direction2 = VisualizerMain.PlayerDirection.right
        mBinding.visualizerVisualizer.setPlayerDirection(direction2)
    }

    override val layoutId: Int get() {
        return R.layout.equalizer_fragment
    }

    /**
     * Turns the whole effect section on or off. The knobs and band rows take the flag (the rows
     * rebind through notifyDataSetChanged), both EqualizerPrefs on/off keys get the same value,
     * and two local broadcasts follow. onStart calls this with the stored ENABLE_VIEW_ALL value
     * every time the fragment starts.
     */
    fun resetViewEqualizer(isEnabled: Boolean) {
        val context = requireContext()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        e_2.R("ENABLE_VIEW_ALL", isEnabled, preferences)
        Log.d("EqualizerDebug", "" + "resetViewEqualizer : " + isEnabled)
        mBinding.crollerBass.isEnabled = isEnabled
        mBinding.crollerVirtualizer.isEnabled = isEnabled
        valuesAdapter?.isEnabled = isEnabled
        valuesAdapter?.notifyDataSetChanged()
        // Both keys always receive the same value, so the virtualizer and the equalizer are
        // switched together.
        EqualizerPrefs.instance!!.setBoolean("ON_OFF_VIRUALIZER", isEnabled)
        EqualizerPrefs.instance!!.setBoolean("ONOFF_EQUALIZER", isEnabled)
        // The ACTION_UPDATE_VIR intent is sent first, then a separate KEY_ONOFF_EQUALIZER intent,
        // both after the preferences above are written.
        Intent("ACTION_UPDATE_VIR").apply {
            val localBroadcast = LocalBroadcastManager.getInstance(requireContext())
            localBroadcast.sendBroadcast(this)
            localBroadcast.sendBroadcast(Intent("KEY_ONOFF_EQUALIZER"))
        }
    }

    override fun setupListeners() {

        mBinding.imgPermission.setOnClickListener(EqualizerClickListener(this, 0))
        mBinding.iconNext.setOnClickListener(ViewClickListener(this, 3))
        mBinding.layoutSubBass.setOnClickListener(EqualizerClickListener(this, 1))
        // The save control opens the save screen; its answer comes back in onActivityResult.
        mBinding.root.findViewById<View>(R.id.ic_save)?.setOnClickListener {
            // Request code 2812 must match the check in onActivityResult, otherwise the result is
            // ignored.
            startActivityForResult(Intent(requireContext(), SaveEqualizerActivity::class.java), 2812)
        }
        mBinding.crollerBass.setOnSeekBarChangeListener(object : RotaryButton.OnRotaryChangeListener {
            // Persists the bass level only when the finger lifts, while onProgressChanged
            // broadcasts every step. The stored value is what setupViews restores.
            override fun onStopTrackingTouch() {
                EqualizerPrefs.instance!!
                    .setInt(mBinding.crollerBass.progress, "POS_BASSBO0ST")
            }

            override fun onStartTrackingTouch() {

            }

            // Scales the 0..25 knob step by 33 before sending, so the top step gives 825, well
            // inside Short range.
            override fun onProgressChanged(progress: Int) {
                Utils.sharepreUti.let {
                    Utils.vibrate(context!!)
                    AdTracker.sendAppBroadcast(context!!, Intent("ACTION_CHANGE_VALUE_VIEW_ITEMS_BASS").apply {
                        putExtra(
                            "INTENT_CHANGE_VALUES_VIEW_ITEMS_BASS",
                            progress.times(33).toShort()
                        )
                    })
                }
            }

        })
        mBinding.crollerVirtualizer.setOnSeekBarChangeListener(object : RotaryButton.OnRotaryChangeListener {
            // Same split as the bass knob: POS_3DSOUND is written on release, and each step is
            // broadcast.
            override fun onStopTrackingTouch() {
                EqualizerPrefs.instance!!
                    .setInt(mBinding.crollerVirtualizer.progress, "POS_3DSOUND")
            }

            override fun onStartTrackingTouch() {
            }

            override fun onProgressChanged(progress: Int) {
                Utils.sharepreUti.let {
                    Utils.vibrate(context!!)
                    // Uses the same scale of 33; for example, step 10 sends 330 as a Short.
                    AdTracker.sendAppBroadcast(context!!, Intent("ACTION_CHANGE_VALUE_3D_BASS").apply {
                        putExtra(
                            "INTENT_CHANGE_VALUES_3D_SOUND",
                            progress.times(33).toShort()
                        )
                    })
                }
            }

        })
    }

    /**
     * Handles only request 2812 with INTENT_RESULT_KEY set to true. It bumps the INDEX_CUSTOM
     * counter, appends currentValues as a new preset, saves the list, makes the new preset current
     * in POSITION5BAND, and shows it in both adapters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2812) {
            data?.let { intent ->
                if (intent.hasExtra("INTENT_RESULT_KEY")) {
                    if (intent.getBooleanExtra("INTENT_RESULT_KEY", false)) {
                        // For example, a stored INDEX_CUSTOM of 2 becomes 3, and with no custom
                        // name the preset is named Custom 3.
                        val customIndex = Utils.sharepreUti!!.getInt(
                            INITIAL_INDEX,
                            "INDEX_CUSTOM"
                        ).plus(1)
                        Utils.sharepreUti!!.setInt(customIndex, "INDEX_CUSTOM")
                        val valuesList = Utils.sharepreUti!!.getListEqualizer5Band()
                        val name =
                            customPresetName.ifEmpty { "Custom $customIndex" }
                        val values = currentValues.toList()
                        valuesList.add(
                            EqualizerItem(name, IntArray(5) { values[it] })
                        )
                        // The list is saved before the sliders read it back below, so they show
                        // the stored copy of the new preset.
                        Utils.sharepreUti!!.setEqualizerValues5Band(valuesList)
                        Utils.sharepreUti!!.setInt(
                            valuesList.size - 1,
                            "POSITION5BAND"
                        )
                        valuesAdapter?.setValues(
                            Utils.sharepreUti!!.getListEqualizer5Band()[Utils.sharepreUti!!.getListEqualizer5Band().size - 1].values.toList()
                        )
                        // Refills the preset list from the same in-memory list and highlights its
                        // last entry, which is the new preset.
                        presetAdapter?.apply {
                            items.clear()
                            items.addAll(valuesList)
                            selectedPosition = valuesList.size - 1
                            notifyDataSetChanged()
                        }
                        mBinding.rcvOptionEqualizer.scrollToPosition(valuesList.size - 1)
                        Toast.makeText(context, requireContext().getString(R.string.saved), Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // valuesChanged is reset here only when IS10BANDS is true, which is its value when unset.
        if (Utils.sharepreUti!!.prefs!!.getBoolean(
                "IS10BANDS",
                true
            )
        ) {
            valuesChanged = false
        }
        currentValues.clear()
        // Until a drag finishes, saving uses the stored preset's values.
        currentValues.addAll(Utils.sharepreUti!!.getListEqualizer5Band()[Utils.sharepreUti!!.getInt(INITIAL_INDEX, "POSITION5BAND")].values.toList())
        // The band adapter is attached on every resume, after currentValues has been refilled.
        mBinding.recyclerViewEqualizer.adapter = valuesAdapter
    }

    override fun onStart() {
        super.onStart()
        // Start the visualizer shortly after the fragment becomes visible
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so the delayed visualizer start is cancelled
            // if the fragment is destroyed within 700 ms. The cast requires the host activity to
            // be MainActivity.
            delay(700L)
            if (Utils.canShowVisualizer(requireContext())) {
                Log.d("VisualizerDebug", "initVisualizer")
                (activity as MainActivity).initVisualizer()
            }
        }
        if (!valuesChanged && customPresetName.isNotEmpty()) {
            customPresetName = ""
            valuesChanged = false
        }
        // The switch image is set from ENABLE_VIEW_ALL before resetViewEqualizer reapplies the
        // same value to the controls and preferences.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        viewAllEnabled = preferences.getBoolean("ENABLE_VIEW_ALL", false)
        if (viewAllEnabled) {
            mBinding.imgPermission.setImageResource(R.drawable.img_switch_on)
        } else {
            mBinding.imgPermission.setImageResource(R.drawable.img_switch_off)
        }
        resetViewEqualizer(isEnabled = viewAllEnabled)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Used both as the first preset index and as the first argument of every getInt read.
         */
        const val INITIAL_INDEX: Int = 0
    }

}
