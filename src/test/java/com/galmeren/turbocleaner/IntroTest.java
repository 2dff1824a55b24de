/*
 * Checks the app's launch path and the work the application does when it starts. The first test
 * walks the intro chain by building each screen from the intent the previous screen started. Along
 * the way it checks that every screen finishes and that AnalyzeInfoActivity shows figures computed
 * from a registered data-partition StatFs. The second test inspects what the start set up:
 * notification channels, WorkManager jobs, ads configuration, a preference flag, Crashlytics keys
 * and the billing service bind. Both poll with real sleeps as well as main-looper idling, because
 * part of the work runs on background threads.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkManager;
import app.bluetooth.model.SharedPrefs;
import com.galmeren.turbocleaner.general.analyze.AnalyzeActivity;
import com.galmeren.turbocleaner.general.analyze.AnalyzeInfoActivity;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;
import com.galmeren.turbocleaner.general.loading.LoadActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/** Job 1: the app's start and the intro screens (issues 2 and 3). */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void introRunsFromLoadActivityToTheMainScreenShowingTheDataPartition() throws Exception {
    // This device's data partition: 65.5 GB in 4 KiB blocks, a quarter of it free.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 4_000_000, 4_000_000);
    // With the default 4096-byte blocks, the total is 16,000,000 × 4096 = 65,536,000,000 bytes and
    // 16,384,000,000 bytes are available. So used is 75.0, and the expected texts are "75.0 %" and
    // "65.5 GB".
    StatFs data = new StatFs(Environment.getDataDirectory().getPath());
    float used = 100f * (data.getTotalBytes() - data.getAvailableBytes()) / data.getTotalBytes();

    // Each pass checks the current screen, waits for the intent it starts, asserts the target
    // class and builds that screen from the intent. After four passes, screen is the
    // GeneralActivity.
    Activity screen = Robolectric.buildActivity(LoadActivity.class).setup().get();
    for (Class<?> next : Arrays.asList(RocketLaunchActivity.class, AnalyzeInfoActivity.class,
        AnalyzeActivity.class, GeneralActivity.class)) {
      if (screen instanceof AnalyzeInfoActivity) {
        // String.format uses the JVM's default locale on both sides of the comparison, so the
        // decimal separator matches whatever the app's own formatting produced under that locale.
        assertEquals(String.format("%.1f %%", used), text(screen, R.id.text_used_space));
        assertEquals(String.format("%.1f GB", data.getTotalBytes() / 1e9), text(screen, R.id.text_total_space));
        // The progress bars take the truncated int values, 75 used and 25 free in this setup.
        assertEquals((int) used, progress(screen, R.id.progress_used_space));
        assertEquals((int) (100f * data.getAvailableBytes() / data.getTotalBytes()), progress(screen, R.id.progress_free_space));
        // Only this screen needs a tap to go on. The others start their successor by themselves,
        // which waitForStartedActivity waits for.
        screen.findViewById(R.id.image_next).performClick();
      }
      Intent started = waitForStartedActivity(screen);
      assertEquals(next.getName(), started.getComponent().getClassName());
      assertTrue(screen.getClass().getSimpleName() + " finishes", screen.isFinishing());
      if (screen instanceof RocketLaunchActivity) {
        // The check runs after the rocket screen has already started its successor.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
      }
      screen = Robolectric.buildActivity(next.asSubclass(Activity.class), started).setup().get();
    }
    assertEquals(5, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
  }

  @Test
  public void appStartSetsUpChannelsWorkAdsCrashlyticsAndBilling() throws Exception {
    // Play's billing service, so that the connection the start requests has a service to bind.
    ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
    // The service and its BIND filter are registered before the looper runs the start's queued
    // work, so the bind request resolves and appears among the started services.
    shadowOf(app.getPackageManager()).addServiceIfNotPresent(billing);
    shadowOf(app.getPackageManager()).addIntentFilterForService(billing,
        new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    shadowOf(Looper.getMainLooper()).idle();

    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // getNotificationChannel returns null for an unknown id, so a missing channel fails here with
    // a NullPointerException rather than an assertion.
    assertNull(notifications.getNotificationChannel("Default channel ID-6").getSound());
    assertNotNull(notifications.getNotificationChannel("NOTIFICATION_CHANNEL_ID").getSound());

    WorkManager work = WorkManager.getInstance(app);
    // get blocks for up to 10 s on the future for each tag's work list. The test then counts the
    // entries.
    assertEquals(1, work.getWorkInfosByTag("RESTART_SERVICE_WORKER_TAG").get(10, TimeUnit.SECONDS).size());
    assertEquals(2, work.getWorkInfosByTag("NOTIFICATION_WORKER_TAG").get(10, TimeUnit.SECONDS).size());

    assertEquals(8, MobileAds.getRequestConfiguration().getTestDeviceIds().size());
    assertTrue(new SharedPrefs(app).getBoolean("AD_READY_CALLBACK"));
    assertTrue(crashlyticsKeys().contains("flavor_name"));

    List<String> bound = new ArrayList<>();
    // Drains the started-service queue until getNextStartedService returns null. The collected
    // list becomes the failure message.
    for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
      bound.add(String.valueOf(service.getComponent()));
    }
    assertTrue(bound.toString(), bound.contains(billing.toString()));
  }

  /** The custom keys Crashlytics keeps (on its own thread) for the session's crash reports. */
  private String crashlyticsKeys() throws Exception {
    // Polls for up to 10 s of real time, walking the ".crashlytics.v3" tree under the files
    // directory for a file named keys. It returns the file's UTF-8 text, or "" if none appears,
    // which makes the caller's contains check fail.
    for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
      try (Stream<Path> files = Files.walk(new File(app.getFilesDir(), ".crashlytics.v3").toPath())) {
        Optional<Path> keys = files.filter(file -> file.endsWith("keys")).findFirst();
        if (keys.isPresent()) {
          String text = new String(Files.readAllBytes(keys.get()), StandardCharsets.UTF_8);
          return text;
        }
      } catch (java.io.UncheckedIOException | java.nio.file.NoSuchFileException e) {
        // not written yet
      }
      // Files.walk throws NoSuchFileException until the directory exists, and an
      // UncheckedIOException if an entry changes during the walk. Both lead to another try after
      // 50 ms.
      Thread.sleep(50);
    }
    return "";
  }

  private static int progress(Activity screen, int id) {
    return ((LinearProgressIndicator) screen.findViewById(id)).getProgress();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Runs the main thread, and real time for background work, until a screen is started. */
  private Intent waitForStartedActivity(Activity current) throws InterruptedException {
    // Each pass advances the main looper by 100 ms of virtual time and sleeps 20 ms of real time
    // so background threads can progress. After 30 s of real time, it fails and names the screen
    // that started nothing.
    for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
      Intent started = shadowOf(app).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    throw new AssertionError(current.getClass().getSimpleName() + " started no screen");
  }
}
