/*
 * Shows a seven-second transition screen, then hands off to GeneralActivity. A ValueAnimator
 * cross-fades two Lottie views while a TransitionDrawable blends the root background from one
 * gradient to another over the same 7000 ms. Navigation does not depend on either animation
 * ending. It happens only when the view model's finished value turns true, and that may occur
 * before or after the seven seconds.
 */
package com.galmeren.turbocleaner.general.analyze

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.ViewIds
import app.drawable.DrawableUtils
import com.airbnb.lottie.LottieAnimationView
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.general.base.GeneralActivity

class AnalyzeActivity : BaseAnalyzeActivity(R.layout.activity_analyze) {

    override val viewModel: AnalyzeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startFadeAnimation()
        setGradientBackgrounds(R.drawable.bg_gradient_overheated, R.drawable.bg_gradient_optimized)
        observeViewModel()
    }

    private fun startFadeAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 7000
            addUpdateListener { updateFadeAlpha(it) }
        }
        animator.start()
    }

    private fun updateFadeAlpha(animation: ValueAnimator) {
        // For an animated value of 0.25, fade_out gets alpha 0.75 and fade_in gets 0.25, so their
        // two alphas always add up to 1.
        findViewById<LottieAnimationView>(ViewIds.lottie_fade_out).alpha = 1f - (animation.animatedValue as Float)
        findViewById<LottieAnimationView>(ViewIds.lottie_fade_in).alpha = animation.animatedValue as Float
    }

    protected fun observeViewModel() {
        // The observer is bound to this activity's lifecycle, and a false value is ignored.
        viewModel.finished.observe(this) { finished ->
            if (finished) {
                openGeneralActivity()
            }
        }
    }

    private fun setGradientBackgrounds(startDrawableId: Int, endDrawableId: Int) {
        val overheatedDrawable = DrawableUtils.getDrawable(this, startDrawableId)
        val optimizedDrawable = DrawableUtils.getDrawable(this, endDrawableId)

        // The drawable starts by showing the first layer, and startTransition cross-fades it to
        // the second one.
        val transitionDrawable = TransitionDrawable(arrayOf(overheatedDrawable, optimizedDrawable))
        findViewById<ConstraintLayout>(ViewIds.layout_root).background = transitionDrawable
        transitionDrawable.startTransition(7000)
    }

    private fun openGeneralActivity() {
        val intent = Intent(this, GeneralActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so pressing back from GeneralActivity does not return
        // here.
        finish()
    }
}
