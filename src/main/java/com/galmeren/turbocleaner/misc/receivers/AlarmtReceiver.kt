/*
 * Posts a notification when the broadcast arrives, and tapping it opens RocketLaunchActivity
 * through a back stack built by TaskStackBuilder. On Android O and later the builder is given a
 * fixed channel id, and that channel, with the default notification sound, is created before
 * notify. Each broadcast reuses notification id 0 and request code 0, so a new notification
 * replaces the one already shown.
 */
package com.galmeren.turbocleaner.misc.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity

class AlarmtReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val launchIntent = Intent(context, RocketLaunchActivity::class.java)

        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(launchIntent)

        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent for the same request rather than
        // making a second one. FLAG_IMMUTABLE is required when targeting Android 12 or later
        // unless FLAG_MUTABLE is given.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder: Notification.Builder = Notification.Builder(context)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }

        val notification: Notification = builder.setContentTitle(context.getString(R.string.title_notefication))
            .setContentText(context.getString(R.string.detail_notification)).setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent).build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (sdkVersion >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            channel.setSound(sound, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            // Creating a channel whose id already exists does not change its sound or importance,
            // so these settings only take effect the first time.
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0, notification)
    }

    companion object {
        private val CHANNEL_ID = "com.booster.channel"
    }

}
