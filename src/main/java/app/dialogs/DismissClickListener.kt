package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * Click that closes a dialog (kind 2: a dialog's cancel button).
 */
class DismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
