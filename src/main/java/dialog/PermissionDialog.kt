package dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.AllowBinding
import app.listeners.ViewClickListener
import com.galdevel.volbooster.volumechange.R

/**
 * Asks for the record permission the visualizer needs (layout dialog_check_permission_record);
 * the allow button runs the given request.
 */
class PermissionDialog(activity: Activity, action: () -> Unit) : ActionDialog(activity, action) {
    init {
        val binding: AllowBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_check_permission_record, null, false)
        setContentView(binding.root)
        binding.allow.setOnClickListener(ViewClickListener(this, 8))
    }
}
