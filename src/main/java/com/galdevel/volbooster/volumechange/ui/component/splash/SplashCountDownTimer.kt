package com.galdevel.volbooster.volumechange.ui.component.splash

// The full splash count-down, 6500 ms.
class SplashCountDownTimer(activity: SplashActivity) : ResumeCountDownTimer(6500, activity)
