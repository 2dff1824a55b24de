package app.bluetooth.model

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import app.battery.StorageInfo
import java.text.StringCharacterIterator

class StorageInfoProvider(private val context: Context) {

    fun getStorageInfo(): StorageInfo {
        val total: Long
        val free: Long

        // The API O+ path reads the default volume; older versions use the app's external files
        // directory, or 0 when it is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val uuid = StorageManager.UUID_DEFAULT
            val storageManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            total = storageManager.getTotalBytes(uuid)
            free = storageManager.getFreeBytes(uuid)
        } else {
            val dir = context.getExternalFilesDir(null)
            total = dir?.totalSpace ?: 0
            free = dir?.freeSpace ?: 0
        }

        // If total is 0, both percentages are NaN.
        val used = total - free
        return StorageInfo(
            total,
            free,
            (used.toFloat() / total.toFloat() * 100f),
            (free.toFloat() / total.toFloat() * 100f)
        )
    }

    fun formatBytes(bytes: Long): String {
        val unit = 1000
        // Values between -999 and 999 stay in plain bytes.
        if (bytes < unit && bytes > -unit) return "$bytes B"
        val ci = "kMGTPE"
        val iterator = StringCharacterIterator(ci)
        var value = bytes
        // Step up one unit prefix per factor of 1000
        while (value <= -999950 || value >= 999950) {
            value /= unit
            iterator.next()
        }
        return String.format("%.1f %cB", value / 1000.0, iterator.current())
    }

    companion object {}
}
