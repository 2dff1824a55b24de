/*
 * Displays a storage summary alongside three staggered Lottie icons, with a next button that
 * replaces this screen with AnalyzeActivity. In onCreate, the frame ranges are set and the
 * staggered playback is launched, then the storage figures are bound and the click listener is
 * attached. bindSpaceInfo reads the spaceManager field once, so that field must already hold a
 * provider when onCreate runs. The values shown are a single snapshot and are not refreshed later.
 */
package com.galmeren.turbocleaner.general.analyze

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.bluetooth.model.StorageInfoProvider
import app.cleaner.ProgressBinder
import app.di.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.galmeren.turbocleaner.R
import kotlinx.coroutines.delay

class AnalyzeInfoActivity : BaseAnalyzeInfoActivity(R.layout.activity_analyze_info) {
    lateinit var spaceManager: StorageInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startIconAnimations()
        bindSpaceInfo()
        setupClickListeners()
    }

    private fun startIconAnimations() {
        // All three icons are limited to frames 130 to 176, but only the second and third are
        // started here.
        findViewById<LottieAnimationView>(ViewIds.lottie_first).setMinAndMaxFrame(130, 176)
        findViewById<LottieAnimationView>(ViewIds.lottie_second).setMinAndMaxFrame(130, 176)
        findViewById<LottieAnimationView>(ViewIds.lottie_third).setMinAndMaxFrame(130, 176)

        // launchWhenResumed suspends while the activity is not resumed. Measured from resume, the
        // second icon starts at about 1.0 s and the third at about 2.4 s.
        lifecycleScope.launchWhenResumed {
            delay(1000)
            findViewById<LottieAnimationView>(ViewIds.lottie_second).playAnimation()
            delay(1400)
            findViewById<LottieAnimationView>(ViewIds.lottie_third).playAnimation()
        }
    }

    private fun setupClickListeners() {
        findViewById<AppCompatImageView>(ViewIds.image_next).setOnClickListener { view ->
            navigateToAnalyze(view)
        }
    }

    private fun navigateToAnalyze(view: View) {
        val intent = Intent(this, AnalyzeActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun bindSpaceInfo() {
        // The storage figures are read only once, and both the progress bars and the text labels
        // use this same snapshot.
        val info = spaceManager.getStorageInfo()

        // toInt truncates the value, so a freePercent of 62.9 shows as 62 on the bar.
        ProgressBinder.setProgress(
            findViewById<LinearProgressIndicator>(ViewIds.progress_free_space),
            info.freePercent.toInt()
        )
        ProgressBinder.setProgress(
            findViewById<LinearProgressIndicator>(ViewIds.progress_used_space),
            info.usedPercent.toInt()
        )

        // The text keeps one decimal, so 37.84 shows as "37.8 %". Because no locale is given, the
        // default locale's decimal separator is used.
        findViewById<AppCompatTextView>(ViewIds.text_used_space).text =
            String.format("%.1f %%", info.usedPercent)

        // The total is formatted by the same provider that supplied the figures.
        findViewById<AppCompatTextView>(ViewIds.text_total_space).text =
            spaceManager.formatBytes(info.totalBytes)

        // Selected state lets the marquee text scroll
        findViewById<AppCompatTextView>(ViewIds.text_used_space).isSelected = true
        findViewById<AppCompatTextView>(ViewIds.text_total_space).isSelected = true
        findViewById<AppCompatTextView>(ViewIds.text_marquee_first).isSelected = true
        findViewById<AppCompatTextView>(ViewIds.text_marquee_second).isSelected = true
    }
}
