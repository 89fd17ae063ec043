/*
 * An adapter over a list of ListItem entries, fixed at construction, that may contain nulls. Each
 * row shows the entry's name and the icon of its package. A row click goes through
 * MultiActionClickListener with kind 3, carrying this adapter and the item. The list is only read
 * here, never changed.
 */
package app.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapedIconBinding
import app.listeners.MultiActionClickListener
import com.galdevel.volbooster.volumechange.R
import model.ListItem

/**
 * Rows of the media-player chooser: the app's icon and label. A row click reports the item to
 * onItemClick.
 */
class MediaPlayerAdapter(private val items: List<ListItem?>, @JvmField val onItemClick: (ListItem) -> Unit) :
    RecyclerView.Adapter<MediaPlayerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ShapedIconBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ShapedIconBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_list_app, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] ?: return
        holder.binding.name.text = item.name
        // A package that is not installed throws NameNotFoundException. Any exception clears the
        // icon, so a recycled row does not keep the previous app's icon.
        try {
            holder.binding.icIcon.setImageDrawable(
                holder.itemView.context.packageManager.getApplicationIcon(item.packageName)
            )
        } catch (e: Exception) {
            holder.binding.icIcon.setImageDrawable(null)
        }
        holder.binding.root.setOnClickListener(MultiActionClickListener(3, this, item))
    }

    override fun getItemCount(): Int = items.size
}
