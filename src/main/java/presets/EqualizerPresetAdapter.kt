package presets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NameBinding
import com.galdevel.volbooster.volumechange.R
import model.EqualizerItem

/**
 * The row of preset names (item_equalizer_option). A tap calls onPresetSelected with the row's
 * index and moves the highlight to it; the caller fills items.
 */
class EqualizerPresetAdapter(val onPresetSelected: (Int) -> Unit) :
    RecyclerView.Adapter<EqualizerPresetAdapter.ViewHolder>() {

    @JvmField
    val items: ArrayList<EqualizerItem> = arrayListOf()

    @JvmField
    var selectedPosition: Int = 0

    // The same callback under the name the next-preset arrow (ViewClickListener) calls.
    @JvmField
    val onItemSelected: (Int) -> Unit = onPresetSelected

    class ViewHolder(val binding: NameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_equalizer_option, parent, false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.text = items[position].name
        // The selected row is drawn in full, the others faded.
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.alpha = if (position == selectedPosition) 1f else 0.5f
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            onPresetSelected(index)
            val previous = selectedPosition
            selectedPosition = index
            notifyItemChanged(previous)
            notifyItemChanged(index)
        }
    }
}
