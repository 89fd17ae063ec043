/*
 * Handles clicks on the main edge-screen controls, choosing the branch by the actionId fixed at
 * construction. Id 0 closes the screen, 1 and 2 set positions 0 and 2, 3 toggles edge lighting,
 * and any other id selects a shape. The toggle in case 3 keeps the fragment flag, the shared
 * MainActivity.viewEdge view and the ONOFFEDGE preference in step.
 */
package app.border

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.galdevel.volbooster.volumechange.R
import com.galdevel.volbooster.volumechange.ui.component.main.MainActivity

class SettingsClickListener(
    private val fragment: EdgeFragment,
    private val  actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // actionId tells which control of the edge screen was clicked
        when(actionId){
            0 -> {
                // The cast requires the host activity to be MainActivity.
                val myActivity = fragment.activity as MainActivity
                // The fragment is removed only while it is added, so no transaction runs on a
                // detached fragment.
                if (fragment.isAdded) {
                    val manager: FragmentManager = myActivity.supportFragmentManager
                    val trans = manager.beginTransaction()
                    trans.remove(fragment)
                    trans.commit()
                }
                // An interstitial is loaded only when tabState is 1. The activity state is
                // refreshed either way.
                if (myActivity.tabState == 1) {
                    myActivity.loadInterstitial()
                }
                myActivity.refreshState()

            }

            1-> {
                fragment.setPosition(0)

            }
            2 -> {
                fragment.setPosition(2)

            }
            3 -> {
                fragment.edgeLightingOn = !fragment.edgeLightingOn
                (view as ImageView).setImageResource(if (fragment.edgeLightingOn) R.drawable.ic_edgelight_on else R.drawable.ic_edgelight_off)
                // Turning the lighting off hides the edge view and shows disabledSettings over the
                // settings. Turning it on reverses both.
                if (fragment.edgeLightingOn) {
                    MainActivity.viewEdge.visibility = View.VISIBLE
                    fragment.binding.disabledSettings.visibility = View.GONE
                } else {
                    MainActivity.viewEdge.visibility = View.GONE
                    fragment.binding.disabledSettings.visibility = View.VISIBLE
                }
                fragment.shareUtil.putBoolean("ONOFFEDGE", fragment.edgeLightingOn)
            }

            else ->{
                 fragment.selectShape(view)
             }
        }
    }
}
