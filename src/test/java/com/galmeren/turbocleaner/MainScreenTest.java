/*
 * Exercises the main screen: tab-driven page switching with its toolbar title, icons and hint
 * popup, the navigation drawer's items, notification intents that open a page and start an
 * optimization, and the rating prompt that counts starts and optimizations. The rating test relies
 * on its count surviving from one GeneralActivity instance to the next, so the order of its steps
 * matters. This class's idle advances 500 ms of virtual time, unlike OptimizationTest's idle,
 * which runs only what is already due.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import app.ads.BaseFragment;
import app.battery.ScanCategory;
import app.boost.BoostState;
import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the main screen's pages, drawer, notification routing and rating prompt (issue 4). */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void mainScreenShowsItsFivePagesTheHintAndTheDrawerItems() {
    GeneralActivity main = Robolectric.buildActivity(GeneralActivity.class).setup().get();
    ViewPager pager = main.findViewById(R.id.viewPager);
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    // The titles and icons arrays are indexed by page position, so their order must match the tab
    // order.
    int[] titles = {R.string.booster_title, R.string.trash_cleaner_title, R.string.cpu_cooler,
        R.string.battery_load_index, R.string.subscription};
    int[] icons = {R.drawable.ic_ram, R.drawable.ic_junk, R.drawable.ic_temperature,
        R.drawable.ic_battery, R.drawable.ic_no_ads};
    assertEquals(5, tabs.getTabCount());
    for (int page = 0; page < 5; page++) {
      tabs.getTabAt(page).select();
      idle();
      assertEquals(page, pager.getCurrentItem());
      assertEquals(main.getString(titles[page]), text(main, R.id.toolbarTitle));
      // shadowOf on the tab's drawable reports the resource id it was inflated from.
      assertEquals(icons[page], shadowOf(tabs.getTabAt(page).getIcon()).getCreatedFromResId());
      // The hint button is visible only on page 3.
      assertEquals(page == 3, main.findViewById(R.id.hintButton).getVisibility() == View.VISIBLE);
    }
    tabs.getTabAt(3).select();
    idle();
    main.findViewById(R.id.hintButton).performClick();
    idle();
    PopupWindow hint = shadowOf(app).getLatestPopupWindow();
    assertTrue(hint.isShowing());
    // texts flattens the popup's view tree into one string, so the check passes wherever the hint
    // text sits in it.
    assertTrue(texts(hint.getContentView()).contains(main.getString(R.string.battery_hint_text)));

    ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
    idle();
    // All three jobs are marked done in BoostState before the taps, so each drawer item answers
    // with its "already" toast instead of starting a run.
    BoostState.INSTANCE.onRamOptimized();
    BoostState.INSTANCE.onJunkCleaned();
    BoostState.INSTANCE.onCpuCooled();
    assertEquals(main.getString(R.string.already_optimized), tapDrawerItem(main, R.id.item_ram_optimizer));
    assertEquals(main.getString(R.string.already_cleared), tapDrawerItem(main, R.id.item_junk_cleaner));
    assertEquals(main.getString(R.string.already_cooled), tapDrawerItem(main, R.id.item_cpu_cooler));
    tapDrawerItem(main, R.id.item_app_manager);
    assertEquals(AppManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    tapDrawerItem(main, R.id.item_share);
    // The drawer item starts a chooser, and the ACTION_SEND intent checked below is the one
    // carried in EXTRA_INTENT.
    Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
        .contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    tapDrawerItem(main, R.id.item_feedback);
    Intent feedback = nextStarted();
    assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
    assertEquals("mailto", feedback.getData().getScheme());
    tapDrawerItem(main, R.id.item_privacy_policy);
    Intent privacy = nextStarted();
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    assertEquals("https", privacy.getData().getScheme());

    // No mail app on the device: feedback opens nothing, and the app goes on.
    shadowOf(app).checkActivities(true);
    // With checkActivities on, starting an activity that nothing resolves throws, and nothing is
    // recorded. The null result and the test going on show that the tap handles that case.
    tapDrawerItem(main, R.id.item_feedback);
    assertNull(nextStarted());
  }

  @Test
  public void notificationOpensItsPageAndStartsThatOptimization() {
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    // The pages RAM 0, junk 1, CPU 2, battery 3 come in ScanCategory's order.
    for (ScanCategory category : ScanCategory.values()) {
      Intent intent = new Intent(app, GeneralActivity.class)
          .putExtra("ACTION_NOTIFICATION_KEY", category);
      GeneralActivity main = Robolectric.buildActivity(GeneralActivity.class, intent).setup().get();
      idle();
      assertEquals(category.ordinal(), ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
      Intent optimization = nextStarted();
      assertEquals(OptimizationActivity.class.getName(), optimization.getComponent().getClassName());
      assertEquals(category, optimization.getSerializableExtra("OptMode"));
    }
  }

  @Test
  public void ratingPromptRunsOnTheResumeAfterAnOptimizationOnceStartsAndRunsSuffice() {
    // Two optimizations during a first start must not bring the prompt, and destroying this
    // instance ends that start. The counts must then carry over to the second instance.
    ActivityController<GeneralActivity> first = Robolectric.buildActivity(GeneralActivity.class).setup();
    optimizeAndReturn(first);
    optimizeAndReturn(first);
    assertNull("one start is too few", ShadowDialog.getLatestDialog());
    first.pause().stop().destroy();

    // Second start, third optimization: the prompt shows once the host resumes.
    ActivityController<GeneralActivity> second = Robolectric.buildActivity(GeneralActivity.class).setup();
    // The prompt waits for the host to resume, so right after the optimization no dialog exists
    // yet.
    optimize(second.get());
    assertNull(ShadowDialog.getLatestDialog());
    second.pause().resume();
    idle();
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Runs the work queued by tapping the negative button before the dialog record is reset.
    idle();

    // "Later" starts the count again: one more run is not enough, the second brings it back.
    ShadowDialog.reset();
    optimizeAndReturn(second);
    assertNull(ShadowDialog.getLatestDialog());
    optimizeAndReturn(second);
    prompt = ShadowDialog.getLatestDialog();
    ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent store = nextStarted();
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

    // Rated: never asked again.
    ShadowDialog.reset();
    // Two more runs would bring the prompt back if rating had not stopped it.
    optimizeAndReturn(second);
    optimizeAndReturn(second);
    assertNull(ShadowDialog.getLatestDialog());
  }

  /**
   * One optimization followed by the pause and resume, which is when the prompt check runs.
   */
  private void optimizeAndReturn(ActivityController<GeneralActivity> main) {
    optimize(main.get());
    main.pause().resume();
    idle();
  }

  /** An optimization started on the RAM page through BaseFragment's entry point. */
  private void optimize(GeneralActivity main) {
    ((BaseFragment) main.getAdapter().getItem(0)).optimize();
    // optimize consumes the started-activity intent it asserts on, so later nextStarted calls see
    // only newer intents.
    idle();
    assertEquals(OptimizationActivity.class.getName(), nextStarted().getComponent().getClassName());
  }

  private static String tapDrawerItem(GeneralActivity main, int id) {
    // Toasts are reset first, so an item that shows no toast returns null instead of an earlier
    // toast's text.
    ShadowToast.reset();
    ((NavigationView) main.findViewById(R.id.drawerNavigation)).getMenu().performIdentifierAction(id, 0);
    idle();
    return ShadowToast.getTextOfLatestToast();
  }

  private Intent nextStarted() {
    return shadowOf(app).getNextStartedActivity();
  }

  private static void idle() {
    // Advances the main looper by 500 ms of virtual time, running everything that falls due within
    // it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private static String text(GeneralActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  /**
   * Collects text depth-first. A TextView returns its own text, and each child's text in a
   * ViewGroup ends with a newline.
   */
  private static String texts(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    StringBuilder all = new StringBuilder();
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append('\n');
      }
    }
    return all.toString();
  }
}
