/*
 * Drives the app from a cold launch to its main screen inside Robolectric. start() registers the
 * host disk as the device's data partition, builds LoadActivity from a launcher intent, then
 * loops: show() prints and saves the current screen, and waitForNextActivity() taps the intro's
 * next button and polls until an activity start is recorded. That start's intent is built into the
 * next activity, and the loop stops at the first GeneralActivity. The screens counter is the only
 * state shared between calls; it numbers the saved pictures in order.
 */
package com.galmeren.turbocleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.loading.LoadActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app's start (README): launches LoadActivity as the launcher does and follows the intro to
 * the main screen, printing each screen's class and visible texts and saving a picture of each
 * screen under target/screens. Not part of the test run.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * Incremented before each picture is saved, so files come out as 1-LoadActivity.png, 2-…, in the
   * order the screens were shown during one start() run.
   */
  private int screens;

  @Test
  public void start() throws Exception {
    // The device's data partition: Robolectric reports none, so it is this machine's disk.
    File disk = new File(".").getAbsoluteFile();
    // StatFs takes block counts as ints, so bytes are divided by 4096 first; a 1 TB disk gives
    // 1e12 / 4096 ≈ 244 million, well inside int range.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (disk.getTotalSpace() / 4096),
        (int) (disk.getFreeSpace() / 4096), (int) (disk.getUsableSpace() / 4096));
    // Built like the launcher's own intent, so the activity sees ACTION_MAIN with
    // CATEGORY_LAUNCHER from getIntent().
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), LoadActivity.class);
    Activity activity = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
    show(activity);
    // Each screen before the main one must start another within 30_000 ms of looper time, or the
    // run fails with the screen's name.
    while (!(activity instanceof GeneralActivity)) {
      Intent next = waitForNextActivity(activity, 30_000);
      if (next == null) {
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
      }
      // The class is taken from the recorded intent's component, and that same intent is passed
      // in, so the new screen gets its extras; setup() takes it through create, start and resume.
      activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
          .asSubclass(Activity.class), next).setup().get();
      show(activity);
    }
  }

  /** Runs the app's main thread (and real time for its background work) until a screen opens. */
  private static Intent waitForNextActivity(Activity current, long millis) throws Exception {
    // Taps the next button only when it is present and visible; a screen without one must start
    // the next activity by itself.
    View next = current.findViewById(R.id.image_next);
    if (next != null && next.isShown()) {
      next.performClick();
    }
    // At most 300 rounds: each advances the main looper by 100 ms and sleeps 20 ms of real time,
    // so background threads can post their results.
    for (long waited = 0; waited < millis; waited += 100) {
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    return null;
  }

  private void show(Activity activity) throws Exception {
    // Runs pending main-thread work first, so the texts and the picture show the screen after its
    // posted updates.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    System.out.println("Screen: " + activity.getClass().getName());
    System.out.println("  texts: " + texts);
    // Measuring exactly at the bitmap's 1080x1920 size and laying out to match makes draw() fill
    // the whole picture.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screens",
        (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  picture: " + file);
  }

  private static void collectTexts(View view, List<String> texts) {
    // isShown() also checks the ancestors, so a hidden view's whole subtree is skipped; texts are
    // gathered depth-first in child order, with empty ones left out.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
