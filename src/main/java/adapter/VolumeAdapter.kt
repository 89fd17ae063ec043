/*
 * A RecyclerView adapter over a public list of volume presets that also keeps one selected index.
 * Binding shows the icon and the selected text state only on that index. A row click reads the
 * holder's current position, moves the selection through selectItem, then passes the same position
 * to the callback. Callers fill items and must notify changes themselves, because no method here
 * notifies for the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding
import com.galdevel.volbooster.volumechange.R
import model.VolumeItem

/**
 * The volume presets: label per row, the selected row highlighted. A tap selects the row and
 * reports its position to the callback.
 */
class VolumeAdapter(private val callback: ItemCallback) :
    RecyclerView.Adapter<VolumeAdapter.ViewHolder>() {

    val items = ArrayList<VolumeItem>()
    /**
     * -1 means no row is selected, so no position matches it in onBindViewHolder.
     */
    private var selectedPosition = -1

    interface ItemCallback {
        fun onSelect(position: Int)
    }

    class ViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Redraws both the old row and the new row so the highlight moves: going from 2 to 5 rebinds
     * rows 2 and 5.
     */
    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: IconTextBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_volume, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = items[position].label
        holder.binding.icon.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        holder.binding.text.isSelected = position == selectedPosition
        holder.binding.root.setOnClickListener {
            // Read at click time rather than the bound position, because rows may have moved since
            // binding. NO_POSITION means the row has no current place in the adapter, and the
            // click is then ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectItem(pos)
                callback.onSelect(pos)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
