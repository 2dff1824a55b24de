/*
 * Runs an optimization screen for one scan category (CPU, RAM, battery or junk) and shows the view
 * model's item list and progress in a wave view. onCreate reads the category and battery mode from
 * the intent and starts the view model. It then attaches the adapter, styles the screen for the
 * category, starts a color animation and observes the view model's LiveData. Progress updates move
 * the wave and set the progress field, which the interstitial coroutine polls. The finished flag
 * closes the screen, and onPause and onResume report to the view model through pausedLiveData.
 */
package com.galmeren.turbocleaner.general.optimization

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.cleaner.SystemHelper
import app.graphics.ColorMath
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView
import com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel
import app.battery.AppModel
import app.battery.BatteryMode
import app.battery.ScanCategory
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.android.synthetic.main.activity_optimization.*
import kotlinx.coroutines.delay

class OptimizationActivity : InjectedOptimizationActivity(R.layout.activity_optimization) {

    companion object {
        /**
         * Always sets OptMode to BATTERY. The battery mode is passed by its enum name so that
         * onCreate can rebuild it with BatteryMode.valueOf.
         */
        fun createIntent(context: Context, batteryMode: BatteryMode): Intent {
            return Intent(context, OptimizationActivity::class.java).apply {
                putExtra("battery_mode", batteryMode.name)
                putExtra("OptMode", ScanCategory.BATTERY)
            }
        }
    }

    override val viewModel: OptimizationViewModel by viewModels()

    // This screen shows the ad itself, from observeViewModel, once the progress has almost finished.
    override fun observeAd() = Unit
    private lateinit var optMode: ScanCategory
    /**
     * Holds the last value from progressLiveData. The ad coroutine reads it while it waits.
     */
    private var progress = 0

    /**
     * The body is empty and skips super, so the back button does nothing. The screen closes only
     * through finish in onFinishRequested.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(this::class.java.simpleName, "onCreate: ")
        // optMode is lateinit and must be set before applyModeStyle and observeViewModel read it.
        // The cast fails if the OptMode extra is missing.
        optMode = intent.getSerializableExtra("OptMode") as ScanCategory
        super.onCreate(savedInstanceState)
        // A missing extra falls back to NORMAL. valueOf throws IllegalArgumentException for a name
        // that matches no BatteryMode constant.
        val modeName = intent.getStringExtra("battery_mode") ?: BatteryMode.NORMAL.name
        val mode = BatteryMode.valueOf(modeName)

        // Only the battery category passes its mode's items as the ignore list. Every other
        // category ignores nothing.
        val ignoreItems =
            if (optMode == ScanCategory.BATTERY) mode.items else emptyList()

        viewModel.start(optMode, ignoreItems)
        recyclerView.run {
            adapter = OptimizationAdapter(viewModel.optData, optMode)
            // If the RecyclerView has no item animator, the safe call skips this step.
            itemAnimator?.removeDuration = 200L
        }
        applyModeStyle()
        observeViewModel()
    }

    private fun applyModeStyle() {
        when (optMode) {
            ScanCategory.CPU -> {
                waveHumidity.setShape(BoostedWaveView.WaveShape.CPU)
                modeIconForeground.setImageResource(R.drawable.ic_opt_cpu)
                modeIconBackground.setImageResource(R.drawable.ic_opt_cpu_outline)
                optToolbarTitle.text = getString(R.string.cpu_cooler)

            }

            ScanCategory.RAM -> {
                waveHumidity.setShape(BoostedWaveView.WaveShape.RAM)
                modeIconForeground.setImageResource(R.drawable.ic_opt_ram)
                modeIconBackground.setImageResource(R.drawable.ic_opt_ram_outline)
                waveHumidity.setShape(BoostedWaveView.WaveShape.RAM)
                optToolbarTitle.text = getString(R.string.booster_title)
            }


            ScanCategory.BATTERY -> {
                waveHumidity.setShape(BoostedWaveView.WaveShape.BATTERY)
                modeIconForeground.setImageResource(R.drawable.ic_opt_battery)
                modeIconBackground.setImageResource(R.drawable.ic_opt_battery_outline)
                waveHumidity.setShape(BoostedWaveView.WaveShape.BATTERY)
                optToolbarTitle.text = getString(R.string.battery_load_index)
            }

            ScanCategory.JUNK -> {
                waveHumidity.setShape(BoostedWaveView.WaveShape.JUNK)
                modeIconForeground.setImageResource(R.drawable.ic_opt_junk)
                modeIconBackground.setImageResource(R.drawable.ic_opt_junk_outline)
                waveHumidity.setShape(BoostedWaveView.WaveShape.JUNK)
                optToolbarTitle.text = getString(R.string.trash_cleaner_title)
            }
        }

        // The behind wave gets the red front color with an alpha argument of 0.
        val startColor = ColorMath.withAlpha(getColor(R.color.wavesRedFrontColor), 0)
        waveHumidity.setBehindWaveColor(startColor)
        // Runs for 7000 ms, independent of progress. ArgbEvaluator blends red into blue, and each
        // frame recolors the wave border, the front wave and the icon tint.
        ValueAnimator().apply {
            duration = 7_000L
            setIntValues(
                getColor(R.color.wavesRedFrontColor),
                getColor(R.color.wavesBlueFrontColor)
            )
            setEvaluator(ArgbEvaluator())
            addUpdateListener { updateWaveColors(it) }
            start()
        }


    }

    private fun updateWaveColors(animator: ValueAnimator) {
        val color = animator.animatedValue as Int
        waveHumidity.setBorderColor(color)
        waveHumidity.setFrontWaveColor(color)
        modeIconBackground.setColorFilter(color)
    }

    protected fun observeViewModel() {

        // Battery mode never observes adLiveData, so it never shows the interstitial.
        if (optMode != ScanCategory.BATTERY) {
            viewModel.adLiveData.observe(this) { result ->
                showAdWhenProgressDone(result)
            }
        }

        val minProgress = resources.getInteger(R.integer.wave_view_min_progress)

        viewModel.progressLiveData.observe(this) { onProgressChanged(minProgress, it) }
        viewModel.finishedLiveData.observe(this) { onFinishRequested(it) }
        viewModel.optDataLiveData.observe(this) { updateAdapter(it) }
        viewModel.wifiLiveData.observe(this) { onWifiOffRequested(it) }
    }

    // Shows the loaded interstitial only once the progress has almost finished.
    private fun showAdWhenProgressDone(result: InterstitialAd?) {
        result ?: return

        // launchWhenResumed suspends the block while the activity is not resumed, so the polling
        // and the showInterstitial call run only when the activity is in the foreground.
        lifecycleScope.launchWhenResumed {
            // Polls every 100 ms. progress is written only by onProgressChanged, so the ad
            // waits until that observer has reported 98 or more.
            while (progress < 98) delay(100L)
            showInterstitial(result)

        }
    }

    private fun onProgressChanged(minProgress: Int, progress: Int) {
        // Stored before the cutoff check, so the ad coroutine still sees values of 98 or more
        // after the wave has stopped moving.
        this.progress = progress
        // In non-battery modes the wave is drawn inverted and stops at the cutoff. For example, if
        // minProgress were 10, progress 30 sets the wave to 70, and progress 95 leaves the wave
        // unchanged. Battery mode draws progress directly, with no cutoff.
        if (optMode == ScanCategory.BATTERY || progress < 100 - minProgress) {
            waveHumidity.setProgress(
                if (optMode == ScanCategory.BATTERY) progress
                else 100 - progress
            )
        }
    }

    private fun onFinishRequested(isFinished: Boolean) {
        // A false value is ignored.
        if (isFinished) finish()
    }

    /**
     * The cast relies on the OptimizationAdapter attached in onCreate.
     */
    private fun updateAdapter(list: List<AppModel>) {
        (recyclerView.adapter as OptimizationAdapter).updateItems(list)
    }

    private fun onWifiOffRequested(isWifiOn: Boolean) {
        // Wi-Fi is turned off only when the view model posts true.
        if (isWifiOn) SystemHelper.disableWiFi(this)
    }

    override fun onPause() {
        super.onPause()
        // Set with value, which assumes the main thread, as lifecycle callbacks run there.
        viewModel.pausedLiveData.value = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.pausedLiveData.value = false
    }
}
