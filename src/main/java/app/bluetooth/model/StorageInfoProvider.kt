package app.bluetooth.model

import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.battery.StorageInfo
import java.text.StringCharacterIterator

class StorageInfoProvider(private val context: Context) {

    fun getStorageInfo(): StorageInfo {
        // The data partition, which holds the apps and their data; free is what apps can use.
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val free = stat.availableBytes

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
        val unitPrefixes = "kMGTPE"
        val iterator = StringCharacterIterator(unitPrefixes)
        var value = bytes
        // Step up one unit prefix per factor of 1000
        while (value <= -999950 || value >= 999950) {
            value /= unit
            iterator.next()
        }
        return String.format("%.1f %cB", value / 1000.0, iterator.current())
    }
}
