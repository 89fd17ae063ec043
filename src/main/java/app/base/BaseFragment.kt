package app.base

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tabs: inflates [layoutId] through data binding, then runs
 * setupViews() and setupListeners() once the view exists.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var mBinding: VB

    val binding: VB
        get() = mBinding

    // The default preferences file, the one the service and EqualizerPrefs read.
    val sharedPrefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext())

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    open fun setupViews() {}

    open fun setupListeners() {}
}
