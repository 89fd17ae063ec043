/*
 * Shows a looping save animation and attaches two click listeners that share one result Intent:
 * the title gets a MultiActionClickListener with argument 4, and the icon gets a
 * ResultClickListener with argument 1.
 */
package com.galdevel.volbooster.volumechange.ui.component.saver_equalizer

import android.content.Intent
import com.airbnb.lottie.LottieDrawable
import com.galdevel.volbooster.volumechange.R
import app.binding.AbstractLottieBinding
import app.listeners.MultiActionClickListener
import app.listeners.ResultClickListener
import base.BaseActivity

class SaveEqualizerActivity : BaseActivity<AbstractLottieBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_equalizer_saver

    override fun initViews() {
        mBinding.animationView.apply {
            setAnimation(R.raw.json_save)
            repeatCount = LottieDrawable.INFINITE
            // INFINITE combined with REVERSE plays forward and then backward without end, instead
            // of jumping back to the first frame on each loop.
            repeatMode = LottieDrawable.REVERSE
            playAnimation()
        }
    }

    override fun setupListeners() {
        // Both listeners receive this one instance, so any extras either of them puts on it land
        // on the same object.
        val result = Intent()
        mBinding.titleText.setOnClickListener(MultiActionClickListener(4, result, this))
        mBinding.iconView.setOnClickListener(ResultClickListener(1, result, this))
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
