/*
 * Inflates dialog_warning through data binding and gives its title and message views a
 * ViewClickListener made with this dialog and code 10.
 */
package dialog

import android.content.Context
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.AbstractTextPairBinding
import app.listeners.ViewClickListener
import com.galdevel.volbooster.volumechange.R

/**
 * The warning shown before the first volume boost (layout dialog_warning); both buttons close it.
 */
class WarningDialog(context: Context) : Dialog(context) {
    init {
        val binding: AbstractTextPairBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_warning, null, false)
        setContentView(binding.root)
        // Title and message each get their own listener instance, but both use the same code, so a
        // tap on either is handled alike.
        binding.titleText.setOnClickListener(ViewClickListener(this, 10))
        binding.messageText.setOnClickListener(ViewClickListener(this, 10))
    }
}
