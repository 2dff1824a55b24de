package app.bluetooth.model;

import android.content.Context;
import android.util.Log;

import com.galmeren.turbocleaner.worker.NotificationWorker;
import com.galmeren.turbocleaner.worker.RestartWorker;

import java.util.concurrent.TimeUnit;

import n1.PeriodicWorkRequest;
import n1.WorkManager;

import oa.DefaultConstructorMarker;
import oa.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Enqueues the daily notification workers and the periodic restart worker.
 */
public final class WorkScheduler {
    public static final Companion companion = new Companion(null);
    private final Context appContext;

    public WorkScheduler(Context appContext) {
        Intrinsics.e(appContext, "appContext");
        this.appContext = appContext;
    }

    /**
     * Each call enqueues one more daily request under the shared tag, with a first run delayed to
     * the given hour.
     */
    private final void scheduleNotificationAt(int hour) {
        PeriodicWorkRequest periodicRequest =
                new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.DAYS)
                        .addTag("NOTIFICATION_WORKER_TAG")
                        .f(calculateDelayMinutes(hour), TimeUnit.MINUTES)
                        .build();
        Intrinsics.d(periodicRequest, "PeriodicWorkRequestBuild\u2026TES)\n            .build()");
        WorkManager.getInstance(appContext).enqueue(periodicRequest);
    }

    // Minutes from now until the next occurrence of the given hour (today or tomorrow)
    private final long calculateDelayMinutes(int hour) {
        DateTime now = DateTime.t();
        vb.a_2 notify = now.i() < hour ? now : now.u(1);
        DateTime notifyTime =
                new DateTime(notify.m(), notify.k(), notify.h(), hour, 0);

        // The duration is divided by 60 * 1000 to get minutes, so 9,000,000 ms gives 150.
        long e = new Duration(now, notifyTime).h().g(
                60 *
                        1000).e();

        Log.d("TAG_NOTIFY", "DateTime Now: " + now);
        Log.d("TAG_NOTIFY", "DateTime Notify: " + notifyTime);
        Log.d("TAG_NOTIFY", "Duration between in minutes: " + e);

        return e;
    }

    /**
     * Enqueues two daily requests, one for hour 12 and one for hour 18.
     */
    public final void scheduleNotifications() {
        WorkManager.getInstance(appContext).a("NOTIFICATION_WORKER_TAG");
        scheduleNotificationAt(12);
        scheduleNotificationAt(18);
    }

    public final void scheduleRestartService() {
        WorkManager.getInstance(appContext).a("RESTART_SERVICE_WORKER_TAG");
        PeriodicWorkRequest periodicRequest =
                new PeriodicWorkRequest.Builder(RestartWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("RESTART_SERVICE_WORKER_TAG")
                        .build();
        Intrinsics.d(periodicRequest, "PeriodicWorkRequestBuild\u2026TAG)\n            .build()");
        WorkManager.getInstance(appContext).enqueue(periodicRequest);
    }

    /**
     * Has no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
