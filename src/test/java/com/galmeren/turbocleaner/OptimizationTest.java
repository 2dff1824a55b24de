/*
 * Runs each of the first three pages' optimizations end to end and checks the page text and
 * BoostState afterwards. The file also holds the static helpers BatterySaverTest reuses, which
 * mimic a device hosting the app. In order, startMainScreen, page, a button click,
 * nextStartedActivity, open and runToTheEnd take a run from the main screen to its finish and
 * back. The tests share the BoostState.INSTANCE singleton and the static
 * NoFillInterstitialAd.loads counter. waitUntil couples virtual looper time with short real
 * sleeps, because the runs use background threads.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.battery.ScanCategory;
import app.bluetooth.model.SharedPrefs;
import app.boost.BoostState;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

/**
 * Jobs 3-5 (issue 5): each of pages 0-2 opens OptimizationActivity, which runs to its end, writes
 * the boost state and returns to the main screen; the run waits for the interstitial only while
 * one is coming.
 */
@RunWith(AppRunner.class)
public class OptimizationTest {
  /**
   * The Robolectric application; its shadow holds the queue of started activities.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    pauseFrames();
  }

  @Test
  public void ramBoostRunsWithItsAdAndComesBackBoosted() throws Exception {
    ActivityController<GeneralActivity> main = startMainScreen();
    View page = page(main, 0);
    Button boost = page.findViewById(R.id.BOOST_BUTTON);
    assertEquals("RAM Boost", boost.getText().toString());
    // The page's used-RAM figure before the boost, for comparison with the figure after it.
    int usedBefore = percent(page.findViewById(R.id.PERCENT_TEXT));

    boost.performClick();
    // The app logs this line once Firebase Analytics has taken its select_item event.
    assertTrue(ShadowLog.getLogsForTag("ANL_TAG").stream()
        .anyMatch(log -> log.msg.equals("Log event to analytics")));
    ActivityController<OptimizationActivity> run = open(main, nextStartedActivity());
    List<Integer> adShownAt = new ArrayList<>();
    // Each time the ad value becomes null, the progress at that moment is recorded. The assertions
    // treat those records as the points where the ad was shown.
    run.get().getViewModel().getAdLiveData().observeForever(ad -> {
      if (ad == null) {
        adShownAt.add(run.get().getViewModel().getProgressLiveData().getValue());
      }
    });
    runToTheEnd(main, run);

    // The ad was shown once, at the end of the progress, and the run went on after it closed.
    assertEquals(1, adShownAt.size());
    // Progress of 98 or more means the ad came at the end of the run.
    assertTrue(adShownAt.get(0) >= 98);
    // After the run, no other screen was started.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals("Boosted", boost.getText().toString());
    assertTrue(percent(page.findViewById(R.id.PERCENT_TEXT)) < usedBefore);
    assertTrue(BoostState.INSTANCE.isRamClean());
    assertFalse(BoostState.INSTANCE.isJunkClean());
    assertFalse(BoostState.INSTANCE.isCoolEnough());
  }

  @Test
  public void junkCleanerListsTheFewInstalledAppsAndClears() throws Exception {
    // Fewer than 17 apps on the device: the list holds all of them.
    installUserApps("com.example.one", "com.example.two", "com.example.three");
    // installed counts every application the package manager reports, including the three just
    // added, and the run's list must hold that many.
    int installed = app.getPackageManager().getInstalledApplications(0).size();
    // Writes 3 × 1024 × 1024 zero bytes into the cache directory, which the page reports as "3
    // MB".
    try (FileOutputStream junk = new FileOutputStream(app.getCacheDir() + "/junk.bin")) {
      junk.write(new byte[3 * 1024 * 1024]);
    }
    ActivityController<GeneralActivity> main = startMainScreen();
    View page = page(main, 1);
    assertEquals("3 MB", ((TextView) page.findViewById(R.id.trashSizeText)).getText().toString());

    page.findViewById(R.id.actionButton).performClick();
    ActivityController<OptimizationActivity> run = open(main, nextStartedActivity());
    RecyclerView list = run.get().findViewById(R.id.recyclerView);
    assertEquals(installed, list.getAdapter().getItemCount());
    runToTheEnd(main, run);

    // Once the run ends, the page shows "0 MB".
    assertEquals("0 MB", ((TextView) page.findViewById(R.id.trashSizeText)).getText().toString());
    assertTrue(BoostState.INSTANCE.isJunkClean());
  }

  @Test
  public void cpuCoolerCoolsTheHeavyAppsAndComesBackCooled() throws Exception {
    installUserApps("com.example.game", "com.example.video");
    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 is 31.2 °C, the text the page
    // shows once cooled.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_LEVEL, 50));
    ActivityController<GeneralActivity> main = startMainScreen();
    View page = page(main, 2);
    TextView temperature = page.findViewById(R.id.temperatureText);
    assertEquals("39.2°C", temperature.getText().toString());
    // The list holds two rows, matching the two installed apps.
    assertEquals(2, ((RecyclerView) page.findViewById(R.id.appsList)).getAdapter().getItemCount());

    // The page's view is rebuilt: no battery reading reaches it while it is gone (Robolectric
    // drops what a receiver throws), and the new view lists the apps again.
    Intent reading = new Intent(Intent.ACTION_BATTERY_CHANGED);
    // Detaching the fragment must unregister exactly one battery receiver, and attaching it must
    // register one again.
    int receivers = shadowOf(app).getReceiversForIntent(reading).size();
    Fragment cooler = (Fragment) main.get().getAdapter().getItem(2);
    main.get().getSupportFragmentManager().beginTransaction().detach(cooler).commitNow();
    assertEquals(receivers - 1, shadowOf(app).getReceiversForIntent(reading).size());
    main.get().getSupportFragmentManager().beginTransaction().attach(cooler).commitNow();
    idle();
    assertEquals(receivers, shadowOf(app).getReceiversForIntent(reading).size());
    // The detach dropped the old view, so the page and its temperature view are looked up again.
    // The assertions after the run read the new views.
    page = cooler.requireView();
    temperature = page.findViewById(R.id.temperatureText);
    assertEquals(2, ((RecyclerView) page.findViewById(R.id.appsList)).getAdapter().getItemCount());

    page.findViewById(R.id.actionButton).performClick();
    ActivityController<OptimizationActivity> run = open(main, nextStartedActivity());
    assertEquals(2, ((RecyclerView) run.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    // The screen turns during the run (frames follow at once while it does): the one run goes on.
    ShadowChoreographer.setPaused(false);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    run.recreate();
    pauseFrames();
    runToTheEnd(main, run);

    // Reads the rebuilt view, which now shows the sent temperature.
    assertEquals("31.2°C", temperature.getText().toString());
    assertEquals("Cooled", ((Button) page.findViewById(R.id.actionButton)).getText().toString());
    assertTrue(BoostState.INSTANCE.isCoolEnough());
  }

  @Test
  @Config(shadows = NoFillInterstitialAd.class,
      instrumentedPackages = "com.google.android.gms.ads.interstitial")
  public void runGoesOnWithoutAnAdWhenTheLoadFailsOrTheUserIsSubscribed() throws Exception {
    // The load fails: the run does not wait for an ad.
    NoFillInterstitialAd.loads = 0;
    OptimizationActivity failed = runAlone(ScanCategory.JUNK);
    assertEquals(1, NoFillInterstitialAd.loads);
    // When the load fails, the ad value stays null and the run still finishes.
    assertNull(failed.getViewModel().getAdLiveData().getValue());
    assertTrue(BoostState.INSTANCE.isJunkClean());

    // Subscribed: no ad is requested, and the run goes on.
    new SharedPrefs(app).setSubscribed(true);
    // loads stays at 1, so the subscribed run requested no ad.
    runAlone(ScanCategory.CPU);
    assertEquals(1, NoFillInterstitialAd.loads);
    assertTrue(BoostState.INSTANCE.isCoolEnough());
  }

  /** The ad network answering every request with no ad (GMA's ERROR_CODE_NO_FILL). */
  @Implements(InterstitialAd.class)
  public static class NoFillInterstitialAd {
    /**
     * Counts calls to the shadowed load across runs.
     */
    static int loads;

    @Implementation
    protected static void load(Context context, String adUnitId, AdRequest adRequest,
        InterstitialAdLoadCallback loadCallback) {
      loads++;
      // The failure is posted to the main looper rather than called inline, so it arrives later,
      // as a network answer would. runAlone's waitUntil idles the looper that delivers it.
      new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
          new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
  }

  private OptimizationActivity runAlone(ScanCategory mode) throws Exception {
    // Builds the run directly from an "OptMode" intent, with no main screen behind it.
    ActivityController<OptimizationActivity> run = Robolectric.buildActivity(
        OptimizationActivity.class, new Intent(app, OptimizationActivity.class).putExtra("OptMode", mode))
        .setup();
    waitUntil(() -> run.get().isFinishing());
    return run.get();
  }

  private static int percent(TextView text) {
    // Strips "%" and parses the rest, throwing NumberFormatException if anything other than digits
    // remains.
    return Integer.parseInt(text.getText().toString().replace("%", ""));
  }

  private void installUserApps(String... packageNames) {
    for (String packageName : packageNames) {
      // A minimal PackageInfo, with source paths under /data/app for each package name, is enough
      // for the package manager to list the app.
      PackageInfo info = new PackageInfo();
      info.packageName = packageName;
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = packageName;
      info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
      info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
      shadowOf(app.getPackageManager()).installPackage(info);
    }
  }

  // ---- the app as a device hosts it (also used by BatterySaverTest) ----

  /** Frames come at the display's pace, since the pages' wave animations never end. */
  static void pauseFrames() {
    // The Choreographer is paused, so idling the looper does not keep running frames for the wave
    // animations.
    ShadowChoreographer.setPaused(true);
  }

  static ActivityController<GeneralActivity> startMainScreen() {
    // setup runs create, start and resume, and idle then runs the work those steps posted.
    ActivityController<GeneralActivity> main = Robolectric.buildActivity(GeneralActivity.class).setup();
    idle();
    return main;
  }

  /** Swipes to the page and returns its view. */
  static View page(ActivityController<GeneralActivity> main, int position) {
    ((ViewPager) main.get().findViewById(R.id.viewPager)).setCurrentItem(position);
    idle();
    // getItem returns the adapter's fragment for the position. requireView throws if that
    // fragment's view has not been created.
    return ((Fragment) main.get().getAdapter().getItem(position)).requireView();
  }

  static Intent nextStartedActivity() {
    idle();
    // Consumes the next started intent and fails with a NullPointerException if none was recorded.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(OptimizationActivity.class.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** The optimization screen opens over the main screen. */
  static ActivityController<OptimizationActivity> open(ActivityController<GeneralActivity> main,
      Intent intent) {
    // The main screen is paused and stopped before the run is set up, as it would be when a new
    // screen covers it. runToTheEnd later restarts it.
    main.pause().stop();
    return Robolectric.buildActivity(OptimizationActivity.class, intent).setup();
  }

  /** Waits for the optimization screen to finish; the main screen is then back on top. */
  static void runToTheEnd(ActivityController<GeneralActivity> main,
      ActivityController<OptimizationActivity> run) throws Exception {
    // Waits for the run to finish, destroys it, then restarts and resumes the main screen. The
    // page views refresh on that resume, which the callers' assertions read.
    waitUntil(() -> run.get().isFinishing());
    run.pause().stop().destroy();
    main.restart().start().resume();
    idle();
  }

  static void idle() {
    // Runs only the tasks already due at the current virtual time, without advancing the clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main thread (and real time for background work) until the condition holds. */
  static void waitUntil(BooleanSupplier condition) throws Exception {
    // Each step advances 100 ms of virtual time and sleeps 5 ms of real time. 600 steps make the
    // 60 s of looper time in the failure message.
    for (int step = 0; !condition.getAsBoolean(); step++) {
      if (step == 600) {
        throw new AssertionError("not reached in 60 s");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(5);
    }
  }
}
