package com.galmeren.turbocleaner.worker

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galmeren.turbocleaner.service.AppService

class RestartWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val context: Context = appContext

    private fun isAppServiceRunning(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE puts no cap on the list size. Since API 26 this call returns only the
        // caller's own services, which is enough here.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (AppService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun startAppService(context: Context) {
        if (!isAppServiceRunning()) {
            val serviceIntent = Intent(context, AppService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the service must call startForeground soon after this, which
                // AppService does in onStartCommand.
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    override fun doWork(): Result {
        startAppService(context)
        // Success is reported whether or not a start was needed.
        return Result.success()
    }
}
