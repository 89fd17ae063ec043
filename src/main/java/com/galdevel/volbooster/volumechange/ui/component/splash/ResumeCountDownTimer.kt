package com.galdevel.volbooster.volumechange.ui.component.splash

import android.os.CountDownTimer

/**
 * The splash count-down over the time left: fills the progress bar (max 6500) and, when done,
 * asks for the splash ads, which lead to the next screen.
 */
open class ResumeCountDownTimer(millis: Long, val activity: SplashActivity) : CountDownTimer(millis, 50) {

    override fun onTick(millisUntilFinished: Long) {
        activity.remainingTime = millisUntilFinished
        showProgress((6500 - millisUntilFinished).toInt())
    }

    override fun onFinish() {
        activity.timerRunning = false
        activity.remainingTime = 0
        showProgress(6500)
        SplashActivity.loadSplashAds(activity)
    }

    private fun showProgress(progress: Int) {
        activity.binding.pbLoading.progress = progress
        activity.binding.tvLoading.text = "${progress * 100 / 6500}%"
    }
}
