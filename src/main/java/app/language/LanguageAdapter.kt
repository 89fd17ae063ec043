/*
 * An adapter over a public mutable list of LanguageItem. It draws the selection straight from each
 * item's selected flag, so the selection lives in the data, not in the adapter. Rows are inflated
 * with the constructor's context, not the parent's. A click goes through MultiActionClickListener
 * with kind 2, carrying this adapter and the item.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBaseBinding
import app.listeners.MultiActionClickListener
import com.galdevel.volbooster.volumechange.R

/**
 * The language list: flag and name per row, the selected row framed. A row click reports the item
 * to onItemClick.
 */
class LanguageAdapter(val context: Context, @JvmField val onItemClick: (LanguageItem) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    val items: MutableList<LanguageItem> = ArrayList()

    class ViewHolder(val binding: LanguageItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LanguageItemBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_language, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imgLanguage.setImageResource(item.flag)
        holder.binding.titleLanguage.text = item.name
        holder.binding.container.isSelected = item.selected
        // Resource 0 clears the background, so a recycled row that was framed before loses the
        // frame when it binds an unselected item.
        holder.binding.container.setBackgroundResource(
            if (item.selected) R.drawable.border_item_language_select else 0
        )
        holder.binding.container.setOnClickListener(MultiActionClickListener(2, this, item))
    }

    override fun getItemCount(): Int = items.size
}
