/*
 * Shows the given items in a vertical list, on layout_dialog_app_music through data binding. A tap
 * on a row passes that item to onItemClick and then closes the dialog.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AbstractRecyclerBinding
import app.presenter.MediaPlayerAdapter
import com.galdevel.volbooster.volumechange.R
import model.ListItem

/**
 * Lists the installed media players (layout layout_dialog_app_music); a pick is handed to
 * onItemClick and closes the dialog.
 */
class MediaPlayerPickerDialog(
    activity: Activity,
    items: List<ListItem?>,
    onItemClick: (ListItem) -> Any?
) : Dialog(activity) {
    init {
        val binding: AbstractRecyclerBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_dialog_app_music, null, false)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Whatever onItemClick returns is ignored, and the dialog closes after the callback
        // returns.
        binding.recyclerView.adapter = MediaPlayerAdapter(items) { item ->
            onItemClick(item)
            dismiss()
        }
    }
}
