/*
 * Plays the launch animation. When the Lottie animation reaches its end, the screen cancels it,
 * opens AnalyzeInfoActivity and finishes itself. onCreate forces light mode and registers an
 * update listener on the Lottie view. The companion helper receives the activity, the prepared
 * fade and each animator frame, and acts only on the final frame. The view model reaches the base
 * class through the overridden viewModel property, which viewModels() creates lazily.
 */
package com.galmeren.turbocleaner.general.launch

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import app.di.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.general.analyze.AnalyzeInfoActivity

internal class RocketLaunchActivity :
    InjectedLaunchActivity(R.layout.activity_launch) {
    private val launchViewModel: LaunchViewModel by viewModels()

    companion object {
        private fun onAnimationUpdate(
            activity: RocketLaunchActivity,
            fadeAnimation: AlphaAnimation,
            animation: ValueAnimator
        ) {
            val progress = animation.animatedValue as Float
            // Exact comparison: only the frame whose value is exactly 1f (the end of a forward
            // play) acts, and a frame such as 0.5f is ignored.
            if (progress == 1f) {
                activity.findViewById<LottieAnimationView>(ViewIds.lottieAnimation).cancelAnimation()
                activity.navigateToAnalyze()
                // The 100 ms fade is started after navigation and finish() are requested; finish()
                // does not destroy the activity at once, so the view can still fade.
                activity.findViewById<LottieAnimationView>(ViewIds.lottieAnimation).startAnimation(
                    fadeAnimation
                )
            }
        }
    }

    private fun navigateToAnalyze() {
        startActivity(Intent(this, AnalyzeInfoActivity::class.java))
        finish()
    }

    private fun startFadeOut() {
        val fadeAnimation = AlphaAnimation(1f, 0f)
        // Built once here and captured by the listener; every frame receives it, but it only
        // starts on the final one.
        fadeAnimation.duration = 100
        findViewById<LottieAnimationView>(ViewIds.lottieAnimation).addAnimatorUpdateListener {
            onAnimationUpdate(this, fadeAnimation, it)
        }
    }

    override val viewModel: LaunchViewModel
        get() = launchViewModel

    protected fun onReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode app-wide before the listener is attached; changing the default night
        // mode may recreate running activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        startFadeOut()
        onReady()
    }
}
