/*
 * Runs AppService and checks its foreground notification's tiles, the receivers it registers and
 * removes, and the alerts those receivers post. The events covered are screen, charger, battery
 * and package broadcasts. Each test starts the service through startService, which also clears
 * recorded broadcasts, then sends broadcasts and polls the NotificationManager, because alerts and
 * refreshes can arrive after a delay. An alert's full-screen intent is opened as a WidgetActivity,
 * and its button must cancel the alert and open the matching GeneralActivity page; on API 28 the
 * pop-ups are expected to open directly instead.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.battery.ScanCategory;
import app.bluetooth.model.SharedPrefs;
import app.boost.BoostState;
import app.receivers.AddRemoveReceiver;
import app.receivers.BatteryReceiver;
import app.receivers.ScreenReceiver;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.service.AppService;
import com.galmeren.turbocleaner.widget.WidgetActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 9 and 10: the foreground service, its receivers and the event pop-ups. */
@RunWith(AppRunner.class)
public class ServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications =
      (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  private ServiceController<AppService> service;

  @After
  public void stopService() {
    if (service != null) {
      // Destroying also unregisters the receivers the service added, so no test leaves them
      // behind.
      service.destroy();
    }
  }

  @Test
  public void serviceShowsTilesOpeningTheirPagesRegistersReceiversAndRefreshes() throws Exception {
    startService();
    assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
    View tiles = shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    // Paired by index with the pages below: tile i must open page i.
    int[] tileIds = {R.id.containerRam, R.id.containerJunk, R.id.containerCpu, R.id.containerBattery};
    ScanCategory[] pages = {ScanCategory.RAM, ScanCategory.JUNK, ScanCategory.CPU, ScanCategory.BATTERY};
    for (int tile = 0; tile < tileIds.length; tile++) {
      // Each click fires the tile's PendingIntent, so the next started activity is that tile's
      // page.
      tiles.findViewById(tileIds[tile]).performClick();
      assertOpensPage(pages[tile], shadowOf(app).getNextStartedActivity());
    }

    // getReceiversForIntent matches registered filters, so these checks show that the service
    // registered each receiver.
    assertTrue(registered(new Intent(Intent.ACTION_SCREEN_ON), ScreenReceiver.class));
    assertTrue(registered(new Intent(Intent.ACTION_POWER_CONNECTED), BatteryReceiver.class));
    assertTrue(registered(packageIntent(Intent.ACTION_PACKAGE_ADDED), AddRemoveReceiver.class));

    // The refresh shows a RAM boost on the RAM tile within seconds.
    assertEquals(R.drawable.ic_ram_red, ramTileIcon());
    // Before this call the RAM tile shows ic_ram_red; after it, the next refresh must switch the
    // tile to ic_ram.
    BoostState.INSTANCE.onRamOptimized();
    // Polls every 100 ms for up to 10 s for that refresh.
    for (int waited = 0; waited < 10_000 && ramTileIcon() != R.drawable.ic_ram; waited += 100) {
      Thread.sleep(100);
    }
    assertEquals(R.drawable.ic_ram, ramTileIcon());

    service.destroy();
    // Nulled so @After does not destroy the service a second time.
    service = null;
    // After destroy, none of the receivers match any more.
    assertFalse(registered(new Intent(Intent.ACTION_SCREEN_ON), ScreenReceiver.class));
    assertFalse(registered(new Intent(Intent.ACTION_POWER_CONNECTED), BatteryReceiver.class));
    assertFalse(registered(packageIntent(Intent.ACTION_PACKAGE_ADDED), AddRemoveReceiver.class));
  }

  @Test
  public void screenOnAfterAnHourOffAlertsRamIsFullAboveTheServiceNotification() throws Exception {
    startService();
    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    // The screen was off only for an instant, so no alert is expected.
    app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("alert within the hour", alertRequested());

    // 3 600 001 ms is one hour plus 1 ms, just past the limit, so the next screen-on raises alert
    // 11.
    new SharedPrefs(app).setLastScreenOffTime(System.currentTimeMillis() - 3_600_001L);
    Notification alert = broadcastAndAwaitAlert(new Intent(Intent.ACTION_SCREEN_ON), 11);
    // A refresh of the service notification (id 1) must leave the alert in place.
    Notification before = shadowOf(notifications).getNotification(1);
    // A refresh reposts id 1 as a new Notification object, so the loop waits until the stored
    // object changes.
    for (int waited = 0; waited < 10_000 && shadowOf(notifications).getNotification(1) == before; waited += 100) {
      Thread.sleep(100);
    }
    assertNotSame(before, shadowOf(notifications).getNotification(1));
    // The same alert object is still stored under id 11 after the refresh.
    assertEquals(alert, shadowOf(notifications).getNotification(11));
    assertPopUp(alert, 11, R.string.optimize_to_clear_ram, ScanCategory.RAM);
  }

  @Test
  public void chargerBatteryAndPackageEventsAlertWithPopUpsOpeningTheirPages() throws Exception {
    startService();
    assertPopUp(broadcastAndAwaitAlert(new Intent(Intent.ACTION_POWER_CONNECTED), 14), 14,
        R.string.charge_can_be_consumed_by_certain_apps_press_to_run_optimization, ScanCategory.BATTERY);
    // Cleared after the first alert, so alertRequested sees only the battery events below.
    shadowOf(app).clearBroadcastIntents();
    // Battery changes are sticky broadcasts on Android, so they are sent the same way here.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 31));
    shadowOf(Looper.getMainLooper()).idle();
    // Level 31 is one above the 30 that raises the alert below.
    assertFalse("alert at 31 %", alertRequested());
    // Alert 14 again: the pop-up button cancelled the charger alert, so this wait can only succeed
    // on a newly posted one.
    assertPopUp(broadcastAndAwaitAlert(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30), 14), 14,
        R.string.phone_battery_runs_out_very_fast, ScanCategory.BATTERY);
    assertPopUp(broadcastAndAwaitAlert(packageIntent(Intent.ACTION_PACKAGE_ADDED), 12), 12,
        R.string.unwanted_installation_files_found, ScanCategory.JUNK);
    assertPopUp(broadcastAndAwaitAlert(packageIntent(Intent.ACTION_PACKAGE_REMOVED), 12), 12,
        R.string.unwanted_remove_files_found, ScanCategory.JUNK);
  }

  @Test
  public void api28OpensPopUpsDirectlyAndPostsTheBatteryReminder() throws Exception {
    // Started before the SDK value changes, so the service itself is created at the real level.
    startService();
    int sdk = Build.VERSION.SDK_INT;
    // Changed for these broadcasts only and restored in finally, so no later code sees 28.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
    try {
      app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
      app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED));
      app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
      app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30));
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    List<String> popUps = new ArrayList<>();
    // Drains every started activity, keeping the actions of those aimed at WidgetActivity.
    for (Intent opened; (opened = shadowOf(app).getNextStartedActivity()) != null; ) {
      if (WidgetActivity.class.getName().equals(opened.getComponent().getClassName())) {
        popUps.add(opened.getAction());
      }
    }
    assertEquals(new HashSet<>(Arrays.asList(Intent.ACTION_SCREEN_ON, Intent.ACTION_PACKAGE_REMOVED,
        Intent.ACTION_POWER_CONNECTED)), new HashSet<>(popUps));
    // Three entries holding the three distinct actions means each event opened its pop-up exactly
    // once.
    assertEquals(3, popUps.size());
    // The low battery is reported as notification 2 with the battery text rather than as a pop-up.
    View battery = shadowOf(notifications).getNotification(2).contentView.apply(app, new FrameLayout(app));
    assertEquals(app.getString(R.string.phone_battery_runs_out_very_fast),
        ((TextView) battery.findViewById(R.id.text)).getText().toString());
    // No close broadcast means no full-screen alert was built.
    assertFalse("full-screen alert", alertRequested());
  }

  private void startService() {
    // startCommand(0, 1) passes no flags and start id 1.
    service = Robolectric.buildService(AppService.class, new Intent(app, AppService.class)).create().startCommand(0, 1);
    // Broadcasts sent while starting are cleared, so alertRequested sees only the test's own
    // events.
    shadowOf(app).clearBroadcastIntents();
  }

  private static Intent packageIntent(String action) {
    // Package events carry the package as a package: data URI; a filter that requires that scheme
    // matches only such intents.
    return new Intent(action, Uri.parse("package:com.example.other"));
  }

  private boolean registered(Intent intent, Class<? extends BroadcastReceiver> type) {
    // A receiver counts only if it is an instance of the given type.
    for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
      if (type.isInstance(receiver)) {
        return true;
      }
    }
    return false;
  }

  private int ramTileIcon() {
    // Inflates the latest notification 1 on each call, so a refresh is seen as soon as it is
    // posted.
    View tiles = shadowOf(notifications).getNotification(1).contentView.apply(app, new FrameLayout(app));
    ImageView icon = tiles.findViewById(R.id.containerRam).findViewById(R.id.icon);
    // getCreatedFromResId gives the drawable resource the icon was loaded from.
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  /** NotificationFullScreenBuilder closes an open pop-up first, with this broadcast. */
  private boolean alertRequested() {
    // Scans every broadcast recorded since the last clear.
    for (Intent sent : shadowOf(app).getBroadcastIntents()) {
      if ("com.galmeren.turbocleaner.widget.INTENT_CLOSE_ACTIVITY".equals(sent.getAction())) {
        return true;
      }
    }
    return false;
  }

  private Notification broadcastAndAwaitAlert(Intent event, int id) throws InterruptedException {
    if (Intent.ACTION_BATTERY_CHANGED.equals(event.getAction())) {
      // Battery changes are sent sticky, as in startService's tests above, and reach registered
      // receivers as well.
      app.sendStickyBroadcast(event);
    } else {
      app.sendBroadcast(event);
    }
    shadowOf(Looper.getMainLooper()).idle();
    // Polls every 100 ms for up to 10 s, since the alert can appear after the main looper has gone
    // idle.
    for (int waited = 0; waited < 10_000 && shadowOf(notifications).getNotification(id) == null; waited += 100) {
      Thread.sleep(100);
    }
    Notification alert = shadowOf(notifications).getNotification(id);
    assertNotNull("alert " + id + " for " + event.getAction(), alert);
    return alert;
  }

  /** The alert's full-screen intent opens the pop-up with the event's text; its button opens the page. */
  private void assertPopUp(Notification alert, int alertId, int infoText, ScanCategory page) {
    // getSavedIntent returns the intent wrapped by the full-screen PendingIntent.
    Intent popUp = shadowOf(alert.fullScreenIntent).getSavedIntent();
    assertEquals(WidgetActivity.class.getName(), popUp.getComponent().getClassName());
    // Launched with that same intent, so the pop-up shows what the event asked for.
    WidgetActivity widget = Robolectric.buildActivity(WidgetActivity.class, popUp).setup().get();
    assertEquals(app.getString(infoText), ((TextView) widget.findViewById(R.id.info)).getText().toString());
    shadowOf(app).clearNextStartedActivities(); // ConnectedReceiver opens the main screen on a charger
    widget.findViewById(R.id.btn_action).performClick();
    assertTrue(widget.isFinishing());
    // The button cancels the alert by its id.
    assertNull("alert cancelled", shadowOf(notifications).getNotification(alertId));
    // The page opened by the button is the next activity started after the clear above.
    assertOpensPage(page, shadowOf(app).getNextStartedActivity());
  }

  /** The main screen, opened on the page of the given category (GeneralActivity's ACTION_NOTIFICATION_KEY). */
  private static void assertOpensPage(ScanCategory page, Intent intent) {
    assertEquals(GeneralActivity.class.getName(), intent.getComponent().getClassName());
    // The page arrives as a serializable ScanCategory extra and is compared by equality.
    assertEquals(page, intent.getSerializableExtra("ACTION_NOTIFICATION_KEY"));
  }
}
