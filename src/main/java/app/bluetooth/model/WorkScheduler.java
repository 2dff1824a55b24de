/*
 * Schedules background work through WorkManager: two daily notification jobs whose first runs land
 * on 12:00 and 18:00 local time, and a restart job every 15 minutes. Each public method first
 * cancels its own tag, so calling it again replaces earlier requests instead of adding to them.
 */
package app.bluetooth.model;

import android.content.Context;
import android.util.Log;

import com.galmeren.turbocleaner.worker.NotificationWorker;
import com.galmeren.turbocleaner.worker.RestartWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class WorkScheduler {
    private final Context appContext;

    public WorkScheduler(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }

    private final void scheduleNotificationAt(int hour) {
        // After the initial delay, WorkManager repeats the job about once a day, so the delay
        // alone fixes the hour it runs at.
        PeriodicWorkRequest periodicRequest =
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.DAYS)
                        .addTag("NOTIFICATION_WORKER_TAG")
                        .setInitialDelay(calculateDelayMillis(hour), TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance(appContext).enqueue(periodicRequest);
    }

    // Milliseconds from now until the next occurrence of the given hour (today or tomorrow)
    private final long calculateDelayMillis(int hour) {
        DateTime now = DateTime.now();
        // An hour equal to the current one counts as passed. At 13:30 with hour 12, the target is
        // tomorrow at 12:00, a delay of 81,000,000 ms; with hour 18 it is today at 18:00, a delay
        // of 16,200,000 ms.
        DateTime notify = now.getHourOfDay() < hour ? now : now.plusDays(1);
        DateTime notifyTime =
                new DateTime(notify.getYear(), notify.getMonthOfYear(), notify.getDayOfMonth(), hour, 0);

        // Exact milliseconds: cut to whole minutes, the first run would start up to 59 s before
        // the hour the worker checks for.
        long delayMillis = new Duration(now, notifyTime).getMillis();

        Log.d("TAG_NOTIFY", "DateTime Now: " + now);
        Log.d("TAG_NOTIFY", "DateTime Notify: " + notifyTime);
        Log.d("TAG_NOTIFY", "Duration between in milliseconds: " + delayMillis);

        return delayMillis;
    }

    public final void scheduleNotifications() {
        // Both notification requests share this tag, so this single cancel clears both before they
        // are enqueued again.
        WorkManager.getInstance(appContext).cancelAllWorkByTag("NOTIFICATION_WORKER_TAG");
        scheduleNotificationAt(12);
        scheduleNotificationAt(18);
    }

    public final void scheduleRestartService() {
        WorkManager.getInstance(appContext).cancelAllWorkByTag("RESTART_SERVICE_WORKER_TAG");
        PeriodicWorkRequest periodicRequest =
                new PeriodicWorkRequest.Builder(RestartWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("RESTART_SERVICE_WORKER_TAG")
                        .build();
        WorkManager.getInstance(appContext).enqueue(periodicRequest);
    }
}
