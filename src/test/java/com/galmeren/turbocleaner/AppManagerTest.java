/*
 * Robolectric tests that drive the app manager screen from the outside. Apps are faked by writing
 * files of a chosen length to a temporary folder and registering PackageInfo entries with the
 * shadow package manager. An uninstall is faked by deleting the entry and broadcasting
 * ACTION_PACKAGE_REMOVED. waitUntil alternates advancing the main looper with short real sleeps
 * until the expected rows appear. The queue of started activities is emptied before each action,
 * so the next intent read belongs to that action.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.google.android.material.navigation.NavigationView;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppOpsManager;

/**
 * Job 8: the app manager opened from the drawer over packages installed in Robolectric's package
 * manager: the list, uninstalling through the system, the refresh after a package is removed, and
 * the usage-access dialog.
 */
@RunWith(AppRunner.class)
public class AppManagerTest {
  /**
   * JUnit gives each test a fresh folder and deletes it afterwards; the fake APK files live there.
   */
  @Rule public TemporaryFolder apks = new TemporaryFolder();

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void listsAppsUninstallsAndRefreshesUntilTheLastIsGone() throws Exception {
    // These byte counts become the APK lengths that the rows are expected to show as app sizes.
    install("com.example.alpha", "Alpha", 2_500);
    install("com.example.beta", "Beta", 7_000);
    // setup() runs create, start, post-create, resume and visible, so the drawer is ready to use.
    ActivityController<GeneralActivity> main =
        Robolectric.buildActivity(GeneralActivity.class).setup();
    // Discards activities started during GeneralActivity's launch, so the next intent read is the
    // one the drawer item opens.
    drainStartedActivities();
    ((NavigationView) main.get().findViewById(R.id.drawerNavigation)).getMenu()
        .performIdentifierAction(R.id.item_app_manager, 0);
    // Robolectric records started activities instead of launching them, so the test builds the
    // screen from the recorded intent.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AppManagerActivity.class.getName(), opened.getComponent().getClassName());
    main.pause().stop();
    AppManagerActivity activity =
        Robolectric.buildActivity(AppManagerActivity.class, opened).setup().get();
    RecyclerView list = activity.findViewById(R.id.appsRecyclerView);

    // The installed apps, not this one, with icon, name and size.
    Map<String, View> rows = waitForRows(list, 2);
    // A TreeSet sorts the names, so the check does not depend on row order.
    assertEquals("[Alpha, Beta]", new TreeSet<>(rows.keySet()).toString());
    View alpha = rows.get("Alpha");
    assertEquals(Formatter.formatShortFileSize(context, 2_500),
        ((TextView) alpha.findViewById(R.id.appSize)).getText().toString());
    assertNotNull(((ImageView) alpha.findViewById(R.id.appIcon)).getDrawable());
    assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

    // Pressing a row asks the system to uninstall that package.
    drainStartedActivities();
    alpha.performClick();
    Intent delete = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DELETE, delete.getAction());
    assertEquals(Uri.parse("package:com.example.alpha"), delete.getData());

    // The system removes it and tells the app; the list is reloaded without it, down to none.
    uninstall("com.example.alpha");
    assertEquals("[Beta]", waitForRows(list, 1).keySet().toString());
    uninstall("com.example.beta");
    waitForRows(list, 0);
    assertEquals(0, list.getAdapter().getItemCount());
  }

  @Test
  @Config(shadows = DeviceAppOps.class)
  public void usageAccessDialogOpensSettingsOrCloses() throws Exception {
    // The uid of this app's own package, by which AppOpsManager keys the usage-stats mode.
    int uid = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        .applicationInfo.uid;
    // MODE_IGNORED marks usage access as not granted; DeviceAppOps makes noteOp report it to the
    // app.
    shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
        AppOpsManager.OPSTR_GET_USAGE_STATS, uid, context.getPackageName(),
        AppOpsManager.MODE_IGNORED);

    // Each opening builds a fresh activity, which shows the dialog again because access is still
    // ignored.
    ActivityController<AppManagerActivity> first = openAppManager();
    DialogFragment dialog = usageDialog(first);
    assertEquals(context.getString(R.string.permission_dialog_title),
        ((TextView) dialog.requireView().findViewById(R.id.titleText)).getText().toString());
    dialog.requireView().findViewById(R.id.closeButton).performClick();
    idle();
    assertNull(first.get().getSupportFragmentManager().findFragmentByTag("DialogFragment"));
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    ActivityController<AppManagerActivity> second = openAppManager();
    usageDialog(second).requireView().findViewById(R.id.actionButton).performClick();
    idle();
    // This is the action of Settings.ACTION_USAGE_ACCESS_SETTINGS, written as text.
    Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("android.settings.USAGE_ACCESS_SETTINGS", settings.getAction());
    assertNull(second.get().getSupportFragmentManager().findFragmentByTag("DialogFragment"));

    // The screen turns while the dialog shows: the system rebuilds it with its texts.
    ActivityController<AppManagerActivity> turned = openAppManager();
    // recreate destroys the activity and builds a new one from its saved state, so the fragment
    // manager restores the dialog fragment.
    turned.recreate();
    idle();
    for (Fragment shown : turned.get().getSupportFragmentManager().getFragments()) {
      assertEquals(context.getString(R.string.permission_dialog_title),
          ((TextView) shown.requireView().findViewById(R.id.titleText)).getText().toString());
    }
  }

  /**
   * Robolectric's noteOp reports every op as allowed, whatever its mode; a device answers with the
   * op's mode, so usage access can be missing.
   */
  @Implements(AppOpsManager.class)
  public static class DeviceAppOps extends ShadowAppOpsManager {
    @Implementation
    @Override
    protected int noteOp(int op, int uid, String packageName, String attributionTag,
        String message) {
      // noteOpNoThrow returns the mode stored by setMode, so the app sees MODE_IGNORED.
      return noteOpNoThrow(op, uid, packageName, attributionTag, message);
    }
  }

  /** Opens the screen as the drawer does, with an explicit intent. */
  private ActivityController<AppManagerActivity> openAppManager() {
    ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(
        AppManagerActivity.class, new Intent(context, AppManagerActivity.class)).setup();
    idle();
    drainStartedActivities();
    return controller;
  }

  private static DialogFragment usageDialog(ActivityController<AppManagerActivity> controller) {
    // A null result passes the cast and is caught by the next assertion; a fragment of another
    // type fails the cast.
    DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager()
        .findFragmentByTag("DialogFragment");
    assertNotNull("usage-access dialog shown", dialog);
    assertTrue(dialog.getDialog().isShowing());
    return dialog;
  }

  private void install(String packageName, String label, int apkBytes) throws Exception {
    File apk = apks.newFile(packageName + ".apk");
    try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
      // setLength extends the new empty file to exactly apkBytes bytes, the size the row is
      // expected to show.
      file.setLength(apkBytes);
    }
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = packageName;
    // A nonLocalizedLabel is used as the label without a resource lookup, so the row shows exactly
    // this string.
    app.nonLocalizedLabel = label;
    app.sourceDir = apk.getPath();
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = app;
    shadowOf(context.getPackageManager()).installPackage(info);
  }

  private void uninstall(String packageName) {
    shadowOf(context.getPackageManager()).removePackage(packageName);
    // Removing the entry notifies no one; the broadcast tells the app, as the system would after
    // an uninstall.
    context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
        Uri.fromParts("package", packageName, null)));
  }

  /** Runs the app until the list shows the given number of rows; returns them by app name. */
  private static Map<String, View> waitForRows(RecyclerView list, int count) {
    // The adapter can hold the new list before the RecyclerView has laid it out, so both counts
    // must match.
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
        && list.getChildCount() == count);
    Map<String, View> rows = new HashMap<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Rows are keyed by their shown name, so two rows with the same name would collapse into one
      // entry.
      rows.put(((TextView) row.findViewById(R.id.appName)).getText().toString(), row);
    }
    return rows;
  }

  private static void drainStartedActivities() {
    // getNextStartedActivity removes the intent it returns, so looping until null empties the
    // queue.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void waitUntil(BooleanSupplier condition) {
    // waited counts looper time in 100 ms steps, and each step also sleeps 20 ms of real time so
    // other threads can post their results. If the check still fails at waited 10,100, after 101
    // steps, the error is thrown.
    for (int waited = 0; !condition.getAsBoolean(); waited += 100) {
      if (waited > 10_000) throw new AssertionError("condition not reached in 10 s");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
