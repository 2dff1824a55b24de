/*
 * Drives the battery page of the main screen and the custom-mode screen through Robolectric,
 * reusing OptimizationTest's static helpers to start the main screen, swipe to a page, open the
 * started OptimizationActivity over it and wait for it to finish. The tests read and write the
 * shared singletons PowerModeStore.INSTANCE and BoostState.INSTANCE, so each test sets what it
 * later checks before acting. setUp pauses frames first because the page's wave animation never
 * ends, and idling must not keep running frames.
 */
package com.galmeren.turbocleaner;

import static com.galmeren.turbocleaner.OptimizationTest.pauseFrames;
import static com.galmeren.turbocleaner.OptimizationTest.idle;
import static com.galmeren.turbocleaner.OptimizationTest.nextStartedActivity;
import static com.galmeren.turbocleaner.OptimizationTest.open;
import static com.galmeren.turbocleaner.OptimizationTest.page;
import static com.galmeren.turbocleaner.OptimizationTest.runToTheEnd;
import static com.galmeren.turbocleaner.OptimizationTest.startMainScreen;
import static com.galmeren.turbocleaner.OptimizationTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.boost.BoostState;
import app.power.PowerModeStore;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.home.battery.custommode.ModeActivity;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import list.BatteryAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 6 (issue 6): page 3 shows the battery level and the power modes; applying a mode runs
 * OptimizationActivity in BATTERY mode, which carries out the mode's actions; the custom-mode
 * screen saves the picked actions.
 */
@RunWith(AppRunner.class)
public class BatterySaverTest {
  /**
   * The Robolectric application; shadowOf(app) records the started activities and popup windows
   * that the assertions read.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() throws Exception {
    pauseFrames();
  }

  @Test
  public void applyingExtraModeTurnsItsActionsOff() throws Exception {
    // Bluetooth, Wi-Fi and master sync all start on, so each check after the run shows a change
    // made by the run. BLUETOOTH_CONNECT is granted first so that the adapter calls are permitted.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    BluetoothAdapter bluetooth = app.getSystemService(BluetoothManager.class).getAdapter();
    bluetooth.enable();
    app.getSystemService(WifiManager.class).setWifiEnabled(true);
    ContentResolver.setMasterSyncAutomatically(true);
    ActivityController<GeneralActivity> main = startMainScreen();
    View page = page(main, 3);
    // The list snaps to a mode: Extra, the last one.
    ((BatteryAdapter) ((RecyclerView) page.findViewById(R.id.rvBatteryModes)).getAdapter()).selectPosition(2);
    // Lets the selection's posted work update the mode name and score views before they are read.
    idle();
    assertEquals("Extra", ((TextView) page.findViewById(R.id.tvBatteryMode)).getText().toString());
    // The score is read here so it can be compared with the stored score of 30 after the run.
    assertEquals("80", ((TextView) page.findViewById(R.id.tvBoostScoreValue)).getText().toString());

    page.findViewById(R.id.btnOptimize).performClick();
    // The click only records the start. nextStartedActivity idles and checks that the intent
    // targets OptimizationActivity, open stops the main screen and sets up the run, and
    // runToTheEnd waits for the run to finish before resuming the main screen.
    runToTheEnd(main, open(main, nextStartedActivity()));

    // Bluetooth and sync are off, background processes and network marked done; Wi-Fi can
    // only be turned off by the user, from the settings panel the run opened.
    assertFalse(bluetooth.isEnabled());
    assertFalse(ContentResolver.getMasterSyncAutomatically());
    // The Wi-Fi panel intent is now next in the queue because nextStartedActivity already took the
    // OptimizationActivity intent.
    assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(app).getNextStartedActivity().getAction());
    assertEquals(30, PowerModeStore.INSTANCE.getBoostScore());
    assertTrue(BoostState.INSTANCE.isBatteryOptimized());
  }

  @Test
  public void customModeSavesThePickedActions() throws Exception {
    // Seeds the stored selection with the single item 2. When the screen opens, that shows as an
    // unchecked first row and a checked second row.
    PowerModeStore.INSTANCE.setCustomModeItems(Collections.singletonList(2));
    ActivityController<ModeActivity> screen = Robolectric.buildActivity(ModeActivity.class).setup();
    RecyclerView list = screen.get().findViewById(R.id.recyclerView);
    // The rows bind after setup through main-looper work, so the test waits for all four before
    // reading them.
    waitUntil(() -> list.getChildCount() == 4);
    CheckBox wifi = (CheckBox) list.getChildAt(0);
    CheckBox bluetooth = (CheckBox) list.getChildAt(1);
    assertFalse(wifi.isChecked());
    assertTrue(bluetooth.isChecked());

    // Checking the first row adds item 0, so leaving by the screen's back button stores [0, 2].
    // The comparison depends on that order.
    wifi.performClick();
    screen.get().findViewById(R.id.backButton).performClick();
    assertTrue(screen.get().isFinishing());
    assertEquals(Arrays.asList(0, 2), PowerModeStore.INSTANCE.getCustomModeItems());

    // The system back saves too.
    screen = Robolectric.buildActivity(ModeActivity.class).setup();
    // The new screen reads the stored [0, 2], so row 0 starts checked. Unchecking it and then
    // pressing system back stores [2] again.
    RecyclerView reopened = screen.get().findViewById(R.id.recyclerView);
    waitUntil(() -> reopened.getChildCount() == 4);
    assertTrue(((CheckBox) reopened.getChildAt(0)).isChecked());
    ((CheckBox) reopened.getChildAt(0)).performClick();
    screen.get().onBackPressed();
    assertTrue(screen.get().isFinishing());
    assertEquals(Collections.singletonList(2), PowerModeStore.INSTANCE.getCustomModeItems());
  }

  @Test
  public void pageShowsTheBatteryLevelItsHintAndRollsItsWavesWhileShown() throws Exception {
    ActivityController<GeneralActivity> main = startMainScreen();
    View page = page(main, 3);
    TextView level = page.findViewById(R.id.tvBatteryLevel);
    // Until an ACTION_BATTERY_CHANGED broadcast arrives, the level view is empty.
    assertEquals("", level.getText().toString());

    // Level 42 on a scale of 100 is shown as "42%". A sticky broadcast also reaches receivers
    // registered after it was sent.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
    waitUntil(() -> level.getText().length() > 0);
    assertEquals("42%", level.getText().toString());

    // The toolbar's hint button, shown on this page only, shows the battery hint.
    main.get().findViewById(R.id.hintButton).performClick();
    waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null
        && shadowOf(app).getLatestPopupWindow().isShowing());

    View wave = page.findViewById(R.id.waveView);
    assertTrue(rolling(wave));
    // Swiping to page 2 takes the battery page off screen, and its animator must stop.
    page(main, 2);
    assertFalse(rolling(wave));
  }

  /**
   * Reads the wave view's private waveAnimator field by reflection and throws NoSuchFieldException
   * if the view's class has no such field. The wave counts as rolling only when an animator is set
   * and isStarted.
   */
  private static boolean rolling(View wave) throws Exception {
    Field animator = wave.getClass().getDeclaredField("waveAnimator");
    animator.setAccessible(true);
    return animator.get(wave) != null && ((ValueAnimator) animator.get(wave)).isStarted();
  }
}
