/*
 * Keeps two counters and a rated flag in one preferences file. onAppStarted adds one to the start
 * count. onOptimizationDone adds one to the optimization count and then decides whether to show
 * the rating dialog. The positive button sets the flag before opening the store, which ends all
 * later prompts; the negative button only closes the dialog.
 */
package app.bluetooth.model

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import com.galmeren.turbocleaner.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Counts app starts and finished optimizations in the `rating` shared preferences file and asks
 * for a store rating once both counts are high enough, until the user chooses to rate.
 */
class RatingManager(context: Context) {

    private val preferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE)

    fun onAppStarted() {
        preferences.edit { putInt(KEY_APP_STARTS, preferences.getInt(KEY_APP_STARTS, 0) + 1) }
    }

    fun onOptimizationDone(activity: Activity) {
        // The current run is counted before the checks, so with two starts already recorded the
        // second optimization shows the dialog, since 2 is not below MIN_OPTIMIZATIONS.
        val optimizations = preferences.getInt(KEY_OPTIMIZATIONS, 0) + 1
        preferences.edit { putInt(KEY_OPTIMIZATIONS, optimizations) }
        // While starts stay below MIN_APP_STARTS the optimization count keeps growing, so the
        // first run after the second start prompts at once.
        if (preferences.getBoolean(KEY_RATED, false)
            || preferences.getInt(KEY_APP_STARTS, 0) < MIN_APP_STARTS
            || optimizations < MIN_OPTIMIZATIONS
        ) return

        // The count starts again, so after "Later" the prompt returns MIN_OPTIMIZATIONS runs on.
        preferences.edit { putInt(KEY_OPTIMIZATIONS, 0) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app_positive) { _, _ ->
                preferences.edit { putBoolean(KEY_RATED, true) }
                // The flag is stored before the launch, so the prompt stays off even if opening
                // the store fails.
                openStorePage(activity)
            }
            .setNegativeButton(R.string.rate_app_negative, null)
            .show()
    }

    // The Play Store app's page, or the store web page where no app handles market:// links.
    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            // This second launch has no try around it, so an ActivityNotFoundException here
            // propagates out of the click handler.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    companion object {
        private const val KEY_APP_STARTS = "app_starts"
        private const val KEY_OPTIMIZATIONS = "optimizations_done"
        private const val KEY_RATED = "rated"
        private const val MIN_APP_STARTS = 2
        private const val MIN_OPTIMIZATIONS = 2
    }
}
