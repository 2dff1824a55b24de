/*
 * Answers the junk and battery questions by measuring cache directories and reading BoostState.
 * The three saving checks compare one stored mode name, so at most one is true at a time.
 */
package stats

import android.content.Context
import androidx.core.content.edit
import app.boost.BoostState
import com.galmeren.turbocleaner.TurboApp

/**
 * Figures for the junk page and the battery estimate. The picked battery mode is kept in the same
 * `boost_state` shared preferences file as [BoostState].
 */
object JunkStats {

    /**
     * Resolved on first access of this object, so TurboApp's instance must exist by then.
     */
    private val preferences =
        TurboApp.getInstance()
            .getSharedPreferences("boost_state", Context.MODE_PRIVATE)

    /**
     * The junk in MB: the bytes in the app's cache directories (internal and external), in whole
     * MiB.
     */
    fun getSize(): Int {
        val app = TurboApp.getInstance()
        // externalCacheDir is null when external storage is unavailable and is then dropped;
        // walkTopDown also visits subfolders, and only files add their length.
        val bytes = listOfNotNull(app.cacheDir, app.externalCacheDir).sumOf { dir ->
            dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        }
        // Integer division truncates: 3,145,727 bytes, just under 3 MiB, give 2, and less than 1
        // MiB gives 0.
        return (bytes / (1024 * 1024)).toInt()
    }

    fun isCleaned(): Boolean = BoostState.isJunkClean()

    /** Keeps the battery mode picked for the optimization, by its BatteryMode name. */
    fun recordBatteryMode(mode: String) =
        preferences.edit { putString("saving_mode", mode) }

    /** A saving counts only while the battery optimization it was picked for counts as done. */
    private fun hasSaving(mode: String) =
        BoostState.isBatteryOptimized() && preferences.getString("saving_mode", null) == mode

    /**
     * The strings must match the BatteryMode names passed to recordBatteryMode.
     */
    fun hasMinorSaving(): Boolean = hasSaving("NORMAL")

    fun hasMediumSaving(): Boolean = hasSaving("MEDIUM")

    fun hasMajorSaving(): Boolean = hasSaving("FULL")

    fun isNormal(): Boolean = BoostState.isCoolEnough()
}
