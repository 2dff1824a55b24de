package com.galmeren.turbocleaner.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.notification.NotificationHelper
import app.bluetooth.model.ReceiverRegistry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AppService : InjectedAppService() {

    @Inject
    lateinit var broadcastReceiverManager: ReceiverRegistry

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationHelper: NotificationHelper
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun startForegroundNotification() {
        val notificationBuilder = notificationHelper.notificationBuilder
        val notification = notificationBuilder.build()
        // Id 1 is also the id the refresh loop notifies with, so each refresh replaces this
        // foreground notification instead of adding a second one.
        startForeground(1, notification)
    }

    private fun startUpdatedNotification() {
        scope.launch {
            val updateInterval = 1000L // Update interval in milliseconds

            // With the delay at the top of the loop, the first refresh lands about two seconds
            // after onCreate, then one every second.
            delay(updateInterval) // Delay before starting the loop

            while (isActive) {
                try {
                    delay(updateInterval)
                    val builder = notificationHelper.refreshNotificationBuilder()
                    val notification = builder.build()
                    notificationManager.notify(1, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationHelper = NotificationHelper(this)
        startUpdatedNotification()
    }

    override fun onDestroy() {
        broadcastReceiverManager.unregisterAll()
        // Stops the refresh loop, which would otherwise keep running after the service is gone.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // Runs on every start request, not once per service instance.
        broadcastReceiverManager.registerAll()
        // The system recreates the service after killing it and calls this again with a null
        // intent.
        return START_STICKY
    }
}
