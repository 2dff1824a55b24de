/*
 * On the IO dispatcher, builds UninstallAppModel entries from SystemHelper's installed user apps,
 * loading each app's icon and label and measuring its size.
 */
package apps

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import app.cleaner.SystemHelper
import app.uninstall2.UninstallAppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object InstalledAppsLoader {

    /** The installed user apps other than this one, with icon, label, size and package name. */
    suspend fun getInstalledApps(context: Context): List<UninstallAppModel> = withContext(Dispatchers.IO) {
        val packageManager = context.packageManager
        // Icon, label and size are loaded one app after another, so the call takes longer the more
        // apps are installed; the list keeps SystemHelper's order.
        SystemHelper.getInstalledUserApps(context).map {
            UninstallAppModel(
                it.loadIcon(packageManager),
                it.loadLabel(packageManager).toString(),
                getAppSize(context, it),
                it.packageName
            )
        }
    }

    // App, data and cache bytes from StorageStatsManager (API 26+). It needs usage access for
    // other packages; without it (SecurityException), or with no stats for the package, the size
    // is that of the APK.
    private fun getAppSize(context: Context, info: ApplicationInfo): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val stats = context.getSystemService(StorageStatsManager::class.java)
                    .queryStatsForPackage(info.storageUuid, info.packageName, Process.myUserHandle())
                // For example, 40 MB of app code, 25 MB of data and 5 MB of cache give 70 MB.
                return stats.appBytes + stats.dataBytes + stats.cacheBytes
            } catch (e: Exception) {
            }
        }
        // File.length returns 0 for a missing file, so an app whose APK cannot be read reports
        // size 0.
        return File(info.sourceDir).length()
    }
}
