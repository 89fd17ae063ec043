/*
 * The base class for screens. onCreate first applies the saved language, then sets the
 * data-binding content view, then calls four open hooks in a fixed order, so any hook can already
 * use binding. It also gives every screen the default preferences under several names, a fragment
 * swap into frame_container, and the rate dialog.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.BaseFeedbackBinding
import com.galdevel.volbooster.volumechange.R
import listener.ContextListener
import util.AdTracker
import java.util.Locale

/**
 * Base of every screen: inflates [layoutId] through data binding, then runs the screen's hooks
 * (initViews / loadNativeAdsAndPrefs, then initListeners / setupListeners).
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mBinding: VB

    val binding: VB
        get() = mBinding

    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale must be in the resources before setContentView inflates the layout, or that
        // layout's strings would come out in the previous language.
        applyLanguage()
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        initViews()
        loadNativeAdsAndPrefs()
        initListeners()
        setupListeners()
    }

    open fun initViews() {}

    open fun loadNativeAdsAndPrefs() {}

    open fun initListeners() {}

    open fun setupListeners() {}

    // The language chosen on the language screen (KEY_LANGUAGE) applies to every screen.
    private fun applyLanguage() {
        // A missing or empty value keeps the system language.
        val language = getSharedPrefs().getString("KEY_LANGUAGE", "")
        if (!language.isNullOrEmpty()) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            // Locale.setDefault also changes the JVM-wide default locale, which formatting calls
            // without an explicit locale use.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    fun getSharedPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

    fun sharedPrefs(): SharedPreferences = getSharedPrefs()

    fun getAppPreferences(): SharedPreferences = getSharedPrefs()

    fun getDefaultPreferences(): SharedPreferences = getSharedPrefs()

    fun replaceFragment(fragment: Fragment) {
        // commitNow runs the swap synchronously, so the new fragment is attached when this
        // returns. It throws if the activity's state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitNow()
    }

    fun addContextListener(listener: ContextListener) {
        // inject runs once a context is available. A listener added before the context exists runs
        // during super.onCreate, and one added afterwards runs at once.
        addOnContextAvailableListener { listener.inject() }
    }

    /**
     * The rate dialog: a high rating opens the store page, a low one mails the feedback text to
     * [address]. [callback] hears when the dialog closes.
     */
    fun showRateDialog(activity: Activity, address: String, callback: DismissCallback) {
        val dialog = Dialog(activity)
        val rateBinding: BaseFeedbackBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_rating_app_new, null, false)
        dialog.setContentView(rateBinding.root)
        rateBinding.icClose.setOnClickListener { dialog.dismiss() }
        rateBinding.tvRate.setOnClickListener {
            // Ratings of 4 and above (4.5, for instance) open the app's store listing through a
            // market URI. Anything lower mails the typed feedback.
            if (rateBinding.ratingBar.rating >= 4) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                )
            } else {
                AdTracker.sendEmail(
                    activity, arrayOf(address), activity.getString(R.string.app_name), rateBinding.edtFeedback.text.toString()
                )
            }
            // Dismissing in both branches also fires the dismiss listener, so callback hears every
            // way the dialog closes, the close icon included.
            dialog.dismiss()
        }
        dialog.setOnDismissListener { callback.onDismiss() }
        dialog.show()
    }
}
