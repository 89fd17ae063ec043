package dialog

import android.app.Dialog
import android.content.Context

/**
 * A dialog whose allow button runs [listener] (see PermissionDialog).
 */
open class ActionDialog(context: Context, action: () -> Unit) : Dialog(context) {
    @JvmField
    val listener = ActionListener { action() }
}
