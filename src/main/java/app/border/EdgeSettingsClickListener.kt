/*
 * Routes clicks from the edge-settings controls to EdgeFragment, with the branch fixed by the
 * actionId given at construction, so one class serves several buttons. Id 0 and any unknown id
 * open the notch settings, 1 sets position 1, 2 handles the draw-over-apps option, 3 toggles the
 * colour list's remove mode, and 4 and 5 select a shape. The listener keeps no state of its own;
 * every toggle reads and writes fields on the fragment or its shared preferences.
 */
package app.border

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.DismissClickListener
import app.listeners.MultiActionClickListener
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.edge.ViewScreenShape

class EdgeSettingsClickListener(
    private val fragment: EdgeFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when(actionId){
            0 -> {
                // The view must be a ViewScreenShape, or the cast throws.
                fragment.showNotchSettings(view as ViewScreenShape)

            }

            1 -> {
                fragment.setPosition(1)

            }
            2 -> {
                // Without overlay permission a non-cancelable dialog appears instead of toggling.
                // Its allow button gets MultiActionClickListener action 1 and its cancel button
                // gets DismissClickListener action 2.
                if (!Settings.canDrawOverlays(fragment.context)) {
                    val dialogPermission = fragment.context?.run {
                        Dialog(this).apply {
                            setContentView(R.layout.dialog_permission_overlay)
                            setCancelable(false)
                            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                    }
                    val textCancel: TextView = dialogPermission!!.findViewById(R.id.txt_cancel)!!
                    (dialogPermission.findViewById<View>(R.id.txt_allow) as TextView).setOnClickListener(MultiActionClickListener(1, fragment, dialogPermission))

                    textCancel.setOnClickListener(DismissClickListener(dialogPermission,2))
                    dialogPermission.show()
                } else {
                    // The stored flag is inverted: it defaults to false, so the first click stores
                    // true and shows the tick icon.
                    val isDrawOverViewApp = !fragment.shareUtil.sharedPreferences!!.getBoolean("DRAWOTHERAPP", false)
                    (view as ImageView).setImageResource(if (isDrawOverViewApp) R.drawable.ic_tick else R.drawable.ic_not_tick)
                    fragment.shareUtil.putBoolean("DRAWOTHERAPP", isDrawOverViewApp)
                }
            }
            3-> {
                // isLoaded serves as the edit-mode flag here. When it is true, the label reads
                // done and the adapter is in remove mode.
                fragment.isLoaded = !fragment.isLoaded
                fragment.binding.tvTitleEdit.text = if (fragment.isLoaded) fragment.getString(R.string.done) else fragment.getString(R.string.edit)
                fragment.colorAdapter!!.removeMode = fragment.isLoaded
                // Rebinds every row so each item redraws for the new remove mode.
                fragment.colorAdapter!!.notifyDataSetChanged()

            }
            4,
            5 ->{

                fragment.selectShape(view)
            }
            else -> {
                fragment.showNotchSettings(view as ViewScreenShape)
            }
        }
    }
}
