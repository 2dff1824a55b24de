/*
 * Background task that checks the current hour each time it runs and posts one of two styled
 * notifications, or none. Only hours 12 and 18 produce a notification, and every run reports
 * success.
 */
package com.galmeren.turbocleaner.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.NotificationType;
import app.notification.StyledNotification;

import org.joda.time.DateTime;

public final class NotificationWorker
	extends Worker
{

	private final Context context;

	public NotificationWorker(@NonNull Context appContext,@NonNull WorkerParameters workerParams)
	{
		super(appContext,workerParams);

		this.context = appContext;
	}

	// Shows the rocket notification at 12 o'clock and the attention notification at 18 o'clock.
	@Override
	public Result doWork()
	{
		// Hour of day from 0 to 23 in the default time zone: a run at 12:40 gives 12 and posts the
		// rocket notification, while 13:05 gives 13 and posts nothing.
		int hour = DateTime.now().getHourOfDay();
		switch(hour)
		{
			case 12:
				NotificationManagerCompat rocketManager = NotificationManagerCompat.from(context);
				rocketManager.notify(3, (new StyledNotification(context, NotificationType.ROCKET)).buildNotification());
				break;
			case 18:
				NotificationManagerCompat attentionManager = NotificationManagerCompat.from(context);
				attentionManager.notify(4, (new StyledNotification(context, NotificationType.ATTENTION)).buildNotification());
				break;
		}

		return Result.success();
	}
}
