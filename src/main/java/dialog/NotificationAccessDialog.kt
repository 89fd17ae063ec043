/*
 * Inflates dialog_check_permission_notifi through data binding. The lnNotification row gets a
 * ViewClickListener made with this dialog and code 7, and btn_ok only dismisses the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.NotificationBaseBinding
import app.listeners.ViewClickListener
import com.galdevel.volbooster.volumechange.R

/**
 * Asks for notification access (layout dialog_check_permission_notifi); the notification row
 * runs [listener]; OK closes it.
 */
class NotificationAccessDialog(context: Context, action: () -> Unit) : Dialog(context) {
    /**
     * Built before init runs, so it is ready when ViewClickListener receives this dialog.
     */
    @JvmField
    val listener = ActionListener { action() }

    init {
        val binding: NotificationBaseBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_check_permission_notifi, null, false)
        setContentView(binding.root)
        binding.lnNotification.setOnClickListener(ViewClickListener(this, 7))
        // The dialog's findViewById only finds btn_ok because setContentView has already run;
        // without that id, OK is left unwired.
        findViewById<View>(R.id.btn_ok)?.setOnClickListener { dismiss() }
    }
}
