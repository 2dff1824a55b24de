/*
 * Drives the app's WorkScheduler under the androidx.work test runtime and checks the broadcast
 * receivers declared in the manifest. Work runs on the calling thread through a
 * SynchronousExecutor. It starts only when the test marks its initial delay as met, after moving
 * the Joda clock to the moment that work was aimed at. Posted notifications are read from
 * Robolectric's NotificationManager by id, and custom layouts are inflated to read their text.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;
import com.galmeren.turbocleaner.misc.receivers.AlarmtReceiver;
import com.galmeren.turbocleaner.service.AppService;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Job 11: the scheduled reminders and restart work, and the manifest receivers. */
@RunWith(AppRunner.class)
public class ScheduledWorkTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

  @After
  public void systemClock() {
    // Puts the Joda clock back on system time so a fixed time does not leak into later tests.
    DateTimeUtils.setCurrentMillisSystem();
  }

  @Test
  public void scheduledWorkPostsRemindersAtNoonAndSixAndStartsTheService() throws Exception {
    // Set up before any scheduling, so the work scheduled below goes to the test WorkManager.
    WorkManagerTestInitHelper.initializeTestWorkManager(app,
        new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    // Seconds past the minute: a delay cut to whole minutes would run the work at 11:59 and 17:59.
    long now = new DateTime(2024, 6, 5, 9, 41, 27, 350).getMillis();
    // Fixed so the delays the scheduler computes are measured from this exact moment.
    DateTimeUtils.setCurrentMillisFixed(now);
    // Cleared so only services started by the scheduled work count below.
    shadowOf(app).clearStartedServices();
    ((TurboApp) app).getWorkScheduler().scheduleRestartService();
    ((TurboApp) app).getWorkScheduler().scheduleNotifications();

    // The driver is what lets each delayed work be released by hand.
    TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);
    for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosByTag("NOTIFICATION_WORKER_TAG").get()) {
      // Moves the clock to the time each work is due. From 09:41:27.350, a run due at noon has a
      // delay of 8 312 650 ms, so the clock reads 12:00:00.000 when it runs.
      DateTimeUtils.setCurrentMillisFixed(now + work.getInitialDelayMillis());
      // With the synchronous executor, the work runs here on this thread.
      driver.setInitialDelayMet(work.getId());
    }
    // Ids 3 and 4 carry the two reminders; each text comes from the notification's custom layout.
    assertEquals(app.getString(R.string.some_apps_slow_down_the_phone), styledText(notification(3)));
    assertEquals(app.getString(R.string.critical_system_error), styledText(notification(4)));

    Intent started = null;
    // Keeps the last AppService intent, as the restart work started it.
    for (Intent service : shadowOf(app).getAllStartedServices()) {
      if (AppService.class.getName().equals(service.getComponent().getClassName())) {
        started = service;
      }
    }
    assertNotNull("AppService started", started);
    // Replays that intent on a real service instance to check that it goes to the foreground with
    // notification id 1.
    ServiceController<AppService> service = Robolectric.buildService(AppService.class, started).create().startCommand(0, 1);
    assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
    service.destroy();
  }

  @Test
  public void alarmPostsNotificationOpeningRocketLaunch() throws Exception {
    // An explicit intent, so it goes straight to the receiver; idling the main looper delivers it.
    app.sendBroadcast(new Intent(app, AlarmtReceiver.class));
    shadowOf(Looper.getMainLooper()).idle();

    Notification alarm = notification(0);
    assertEquals(app.getString(R.string.title_notefication),
        alarm.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // getSavedIntent gives the intent wrapped by the notification's PendingIntent.
    Intent opened = shadowOf(alarm.contentIntent).getSavedIntent();
    assertEquals(RocketLaunchActivity.class.getName(), opened.getComponent().getClassName());
  }

  @Test
  public void powerConnectedOpensMainScreen() {
    app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
    shadowOf(Looper.getMainLooper()).idle();

    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(GeneralActivity.class.getName(), opened.getComponent().getClassName());
    // The new-task flag is needed because the activity is started from a receiver, not from an
    // activity.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  private Notification notification(int id) {
    Notification posted = shadowOf(notifications).getNotification(id);
    assertNotNull("notification " + id, posted);
    return posted;
  }

  private String styledText(Notification notification) {
    // RemoteViews.apply inflates the layout against a new parent so that its text view can be
    // read.
    View view = notification.contentView.apply(app, new FrameLayout(app));
    return ((TextView) view.findViewById(R.id.text)).getText().toString();
  }
}
