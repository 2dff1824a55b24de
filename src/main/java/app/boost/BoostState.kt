/*
 * Stores one timestamp per optimization. Each on-call writes the current time under its key, and
 * the matching is-check reports true while less than INTERVAL has passed since then. The key
 * strings are what tie each writer to its reader, so both must change together.
 */
package app.boost

import android.content.Context
import androidx.core.content.edit
import com.galmeren.turbocleaner.TurboApp

/**
 * When each optimization last finished, kept in the `boost_state` shared preferences file. A run
 * counts as done for [INTERVAL] after it finished.
 */
object BoostState {

    /** Time in ms a finished run counts as done: one hour. */
    const val INTERVAL: Long = 60 * 60 * 1000L

    /**
     * Resolved on first access of this object, so TurboApp's instance must exist by then.
     */
    private val preferences =
        TurboApp.getInstance()
            .getSharedPreferences("boost_state", Context.MODE_PRIVATE)

    /**
     * Uses the wall clock, so setting the device clock back makes a finished run stay done for
     * longer.
     */
    private fun markDone(key: String) =
        preferences.edit { putLong(key, System.currentTimeMillis()) }

    /** An unset timestamp reads as 0, so a run that never happened is not done. */
    private fun isDone(key: String) =
        preferences.getLong(key, 0L) + INTERVAL > System.currentTimeMillis()

    fun onRamOptimized() = markDone("ram_optimized")

    fun onJunkCleaned() = markDone("junk_cleaned")

    fun onCpuCooled() = markDone("cpu_cooled")

    fun onBatteryOptimized() = markDone("battery_optimized")

    /** The battery mode the last battery optimization applied. */
    fun setBatteryMode(mode: String) =
        preferences.edit { putString("battery_mode", mode) }

    /**
     * The check's comparison is strict, so a RAM run finished at t reads clean at t + 3 599 999 ms
     * and no longer at t + 3 600 000 ms.
     */
    fun isRamClean(): Boolean = isDone("ram_optimized")

    fun isJunkClean(): Boolean = isDone("junk_cleaned")

    fun isCoolEnough(): Boolean = isDone("cpu_cooled")

    fun isBatteryOptimized(): Boolean = isDone("battery_optimized")
}
