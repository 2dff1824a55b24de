/*
 * Progress is in the indicator's own range, from 0 to its max, which is 100 unless changed.
 */
package app.cleaner

import com.google.android.material.progressindicator.LinearProgressIndicator

object ProgressBinder {
    // Animates the indicator from its current value to progress.
    fun setProgress(indicator: LinearProgressIndicator, progress: Int) {
        indicator.setProgressCompat(progress, true)
    }
}
