/*
 * Inflates dialog_exit without a parent and wires its two buttons: tv_ok gets a ViewClickListener
 * made with this dialog and code 9, and tv_cancel dismisses the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.listeners.ViewClickListener
import com.galdevel.volbooster.volumechange.R

/**
 * A confirm dialog (layout dialog_exit): OK runs [listener] and closes, cancel closes.
 */
class ExitDialog(context: Context, action: () -> Unit) : Dialog(context) {
    /**
     * This is declared above init, so it already exists when init hands this dialog to
     * ViewClickListener.
     */
    @JvmField
    val listener = ActionListener { action() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null)
        setContentView(view)
        // The safe calls leave a button unwired if the layout lacks its id.
        view.findViewById<View>(R.id.tv_ok)?.setOnClickListener(ViewClickListener(this, 9))
        view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
    }
}
