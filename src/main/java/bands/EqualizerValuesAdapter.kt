/*
 * An adapter that mirrors a list of band levels as one vertical slider per band. setValues
 * replaces the whole list and redraws every row. While a slider moves, its new level is written
 * into the list before onValueChanged runs. When a drag ends, onStopDragging gets a copy of all
 * levels. isEnabled is read only at bind time, so a change appears once the rows are rebound.
 */
package bands

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.VerticalEqualizerBinding
import com.galdevel.volbooster.volumechange.R
import equalizer.prefs.EqualizerPrefs
import listener.SeekBarListener

/**
 * One vertical slider per band (item_equalizer_vertical). Values are band levels in millibels;
 * a slider runs from 0 to 3000 with 1500 as level 0, so onValueChanged gets the raw slider
 * position and the caller subtracts the 1500.
 */
class EqualizerValuesAdapter(
    private val onValueChanged: (View?, Int, Int, Int) -> Unit,
    private val onStartDragging: () -> Unit,
    private val onStopDragging: (List<Int>) -> Unit
) : RecyclerView.Adapter<EqualizerValuesAdapter.ViewHolder>() {

    private val values: ArrayList<Int> = arrayListOf()

    var isEnabled: Boolean = true

    class ViewHolder(val binding: VerticalEqualizerBinding) : RecyclerView.ViewHolder(binding.root)

    fun setValues(list: List<Int>) {
        values.clear()
        values.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_equalizer_vertical, parent, false
            )
        )
    }

    override fun getItemCount(): Int = values.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bandLabels needs at least as many entries as values, or this index throws.
        holder.binding.tvSeekbar.text = EqualizerPrefs.bandLabels[position]
        val enabled = isEnabled
        holder.binding.seekbar.apply {
            max = 2 * LEVEL_OFFSET
            // Converts a level to a slider position. A level of -300 sits at 1200 and 0 sits at
            // 1500, so the range -1500..1500 maps onto 0..3000.
            pos = values[position] + LEVEL_OFFSET
            setEnableSeekbar(enabled)
            setEnableEffect(enabled)
            onProgressChangeListener = object : SeekBarListener {
                override fun onProgressChanged(view: View?, progress: Int, max: Int) {
                    // The holder's current position picks the band, not the position captured at
                    // bind time, so the entry updated matches where the row is now.
                    val band = holder.bindingAdapterPosition
                    values[band] = progress - LEVEL_OFFSET
                    onValueChanged(view, progress, max, band)
                }

                override fun onStartTrackingTouch() {
                    onStartDragging()
                }

                override fun onStopTrackingTouch() {
                    // Passes a copy, so the receiver's list does not change when later drags write
                    // into values.
                    onStopDragging(values.toList())
                }
            }
            invalidate()
        }
    }

    companion object {
        private const val LEVEL_OFFSET = 1500
    }
}
