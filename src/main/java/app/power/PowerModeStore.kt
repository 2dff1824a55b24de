package app.power

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.content.edit
import app.battery.BatteryAction
import app.boost.BoostState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galmeren.turbocleaner.TurboApp

/**
 * Keeps track of which power-saving actions are currently available and
 * of the actions the user picked for Custom Mode.
 *
 * Everything is stored in the `battery_index` shared preferences file.
 */
object PowerModeStore {

    /**
     * Resolved on first access of this object, so TurboApp's instance must exist by then.
     */
    private val preferences =
        TurboApp.getInstance()
            .getSharedPreferences("battery_index", Context.MODE_PRIVATE)

    /** Time after which a recorded action counts as available again. */
    private val interval = BoostState.INTERVAL

    /**
     * @return `true` if a Bluetooth adapter exists and is enabled. Returns
     * `false` if the state can't be read; the error is reported to Crashlytics.
     */
    private fun isBluetoothEnabled(): Boolean {
        return try {
            // getDefaultAdapter returns null on devices without Bluetooth, and the safe call turns
            // that into false.
            BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
        } catch (e: Exception) {
            // Only the message text of e is recorded. Its type and stack trace are not.
            FirebaseCrashlytics.getInstance().recordException(Throwable(e.message.toString()))
            false
        }
    }

    /** True once the interval has passed since [markBackgroundProcess] was last recorded. */
    private fun isBackgroundProcessIdle() =
        preferences.getLong("has_background_process", 0L) + interval < System.currentTimeMillis()

    /** True once the interval has passed since [markNetworkOverloaded] was last recorded. */
    private fun isNetworkOverloadDue() =
        preferences.getLong("network_overloaded", 0L) + interval < System.currentTimeMillis()

    /** Whether Wi-Fi is currently enabled. */
    private fun isWifiEnabled(): Boolean {
        val wifiManager = TurboApp.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * @return the actions that are currently available, in the order
     * WiFi, Bluetooth, background process, network overload.
     */
    private fun getActiveItems() = ArrayList<BatteryAction>().apply {
        // The order of these checks sets the list order. getBoostScore only sums the list, so the
        // order does not change the score. For example, with only Wi-Fi and Bluetooth active, the
        // score is 10 + WIFI.threshold + Bluetooth.threshold.
        if (isWifiEnabled()) add(BatteryAction.WIFI)
        if (isBluetoothEnabled()) add(BatteryAction.Bluetooth)
        // An unset timestamp reads as 0, so this action counts as available until it is first
        // marked. If it was marked at time T, it becomes available again once now > T + interval.
        if (isBackgroundProcessIdle()) add(BatteryAction.BackgroundProcess)
        if (isNetworkOverloadDue()) add(BatteryAction.NetworkOverload)
    }
    /**
     * @return the user's saved Custom Mode list, parsed from a
     * `&`-separated string stored under `custom_mode_items`. Returns an
     * empty list if nothing is stored.
     */
    fun getCustomModeItems(): List<Int> {
        val stored = preferences.getString("custom_mode_items", "")!!
        // An empty list is saved as "". Splitting that would give [""], and toInt would throw, so
        // this check is needed. For example, [1, 3] is saved as "1&3" and read back as [1, 3].
        return if (stored.isEmpty()) {
            emptyList()
        } else {
            // Any part that is not an integer throws NumberFormatException.
            stored.split("&").map { it.toInt() }
        }
    }

    /**
     * @return the sum of [BatteryAction.threshold] for every action in
     * [getActiveItems], plus a base of 10.
     */
    fun getBoostScore() =
        getActiveItems().fold(10) { acc, action ->
            acc + action.threshold
        }

    /** Records the current time as the last background-process action. */
    fun markBackgroundProcess() =
        preferences.edit { putLong("has_background_process", System.currentTimeMillis()) }

    /** Records the current time as the last network-overload action. */
    fun markNetworkOverloaded() =
        preferences.edit { putLong("network_overloaded", System.currentTimeMillis()) }

    /** Persists the user's Custom Mode pick. */
    fun setCustomModeItems(items: List<Int>) =
        preferences.edit { putString("custom_mode_items", items.joinToString("&")) }
}
