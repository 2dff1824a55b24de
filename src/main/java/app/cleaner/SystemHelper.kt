/*
 * Groups stateless device helpers: mapping broadcast actions to alert ids and scan categories,
 * reading memory figures, listing and describing non-system apps, and switching off Bluetooth,
 * sync and Wi-Fi. Several methods reach system services or the own package name through the
 * TurboApp instance, so it must exist before they are called.
 */
package app.cleaner

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat.startActivity

import app.battery.AppItemModel
import app.battery.AppModel
import app.battery.ScanCategory
import app.bluetooth.model.BluetoothController

import com.galmeren.turbocleaner.TurboApp

import java.io.File
import java.io.RandomAccessFile
import java.util.regex.Pattern

object SystemHelper {
    /**
     * Null or unlisted actions map to 0. The alert ids 11, 12 and 14 are used by no other
     * notification (0 to 4) or request code (0 to 7).
     */
    fun actionCode(action: String?): Int {
        return when (action) {
            Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_POWER_CONNECTED -> 14
            Intent.ACTION_SCREEN_ON -> 11
            Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED -> 12
            else -> 0
        }
    }

    /**
     * Null and unlisted actions fall back to RAM.
     */
    fun categoryForAction(action: String?): ScanCategory {
        return when (action) {
            // Package actions map to JUNK and battery or power actions to BATTERY, the same groups
            // that share one id in actionCode.
            Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED -> ScanCategory.JUNK
            Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_POWER_CONNECTED -> ScanCategory.BATTERY
            else -> ScanCategory.RAM
        }
    }

    fun getUsedMemoryMb(): Long {
        return try {
            val memoryInfo = ActivityManager.MemoryInfo()
            val service =
                TurboApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            service.getMemoryInfo(memoryInfo)
            (memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in the service lookup or query returns this fixed value instead of
            // throwing.
            200
        }
    }

    fun readMemInfo(): Double {
        val reader = RandomAccessFile("/proc/meminfo", "r")
        // Only the first line is read, which in Linux /proc/meminfo is the MemTotal entry in kB.
        val firstLine = reader.readLine()
        val pattern = Pattern.compile("(\\d+)")
        val matcher = pattern.matcher(firstLine)
        var value = ""
        // The last digit run on the line wins, so "MemTotal: 3809036 kB" yields 3809036.0; a line
        // without digits gives 0.0.
        while (matcher.find()) {
            value = matcher.group(1)
        }
        reader.close()
        return value.toDoubleOrNull() ?: 0.0
    }

    fun getInstalledUserApps(context: Context): List<ApplicationInfo> =
        context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).filter {
            // Drops this app's own package as well as any system or updated-system app.
            it.packageName != TurboApp.getInstance().packageName && isUserApp(
                it
            )
        }

    fun isUserApp(ai: ApplicationInfo): Boolean {
        val mask = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP
        // An app counts as a user app only if neither flag is set, so an updated preinstalled app
        // is excluded too.
        return ai.flags and mask == 0
    }

    @SuppressLint("MissingPermission")
    fun turnOffBluetooth(bluetoothController: BluetoothController) {
        Log.d("DEV_TAG", "Called turnOffBluetooth")
        bluetoothController.disableBluetooth()
        // Turns off automatic sync for all accounts along with Bluetooth.
        ContentResolver.setMasterSyncAutomatically(false)
    }

    fun getAppCacheItem(packageManager: PackageManager, packageName: String, name: String? = ""): AppItemModel? {
        try {
            val apkSizeBytes = File(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).publicSourceDir).length()
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val icon = packageManager.getApplicationIcon(packageName)
            return if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                AppItemModel(
                    "${apkSizeBytes / 1000000 + 20}MB",
                    icon,
                    name ?: ""
                )
            } else null
        } catch (e: Exception) {
            // A missing package or unreadable APK returns null, the same result as a system app.
            return null
        }
    }
    fun disableWiFi(context: Context) {
        Log.d("DEV_TAG", "called disableWiFi")
        val wifi = TurboApp.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // From Android 10 onward an app cannot switch Wi-Fi itself, so the settings panel is
        // opened, only while Wi-Fi is on, for the user to turn it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
            if (wifi.isWifiEnabled) {
                startActivity(context, panelIntent, null)
            }
        } else {
            Log.d("DEV_TAG", "called disable old logic")
            @Suppress("DEPRECATION")
            val result = wifi.setWifiEnabled(false)
            Log.d("DEV_TAG", "result: $result")
        }
    }

    fun createAppInfo(
        appInfo: ApplicationInfo,
        packageManager: PackageManager
    ): AppModel {
        val icon = appInfo.loadIcon(packageManager)
        val name = appInfo.loadLabel(packageManager)
        return AppModel(
            name.toString(),
            icon
        )
    }
}
