/*
 * Lists the installed user apps as AppModel entries, in SystemHelper's order, mapping each through
 * SystemHelper.createAppInfo with one shared PackageManager.
 */
package app.boost

import android.content.Context
import app.battery.AppModel
import app.cleaner.SystemHelper

object CpuInfo {

    /**
     * The installed user apps (name and icon) the CPU cooler goes through.
     */
    fun getCpuItems(context: Context): List<AppModel> {
        val packageManager = context.packageManager
        return SystemHelper.getInstalledUserApps(context).map {
            SystemHelper.createAppInfo(it, packageManager)
        }
    }
}
