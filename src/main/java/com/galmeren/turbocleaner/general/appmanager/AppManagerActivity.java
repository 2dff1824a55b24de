/*
 * Shows installed apps in a list and lets the user uninstall them. onCreate wires the back button,
 * adds a divider to the list and observes the view model's app list; each list builds an
 * AppsAdapter whose uninstallAction starts the system uninstall screen for the tapped package.
 * Between onResume and onPause a delete-app receiver is registered with a callback that reloads
 * the list. The package receiver is unregistered during setup and registered again in onDestroy.
 * Both receiver fields must be set before onCreate, or their getters throw.
 */
package com.galmeren.turbocleaner.general.appmanager;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppsAdapter;
import ui.decor.DividerDecoration;
import app.uninstall2.UninstallAppModel;

import com.galmeren.turbocleaner.R;

import app.bluetooth.model.ReceiverRegistry;
import app.dialog.AppManagerDialog;
import app.di.ViewIds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.uninstall.DeleteAppMonitor;

public final class AppManagerActivity extends BaseAppManagerActivity {
  /**
   * Maps view ids to views already found; only non-null results are stored, so an absent id is
   * searched again on each call.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  public ReceiverRegistry broadcastReceiverManager;
  public DeleteAppMonitor uninstallReceiverManager;
  /**
   * Resolved on the first getViewModel() call from this activity's ViewModelStore and default
   * factory; later calls return the same instance.
   */
  private final Lazy viewModel;
  /**
   * Built once in the constructor and handed to every AppsAdapter, so each row's tap runs this
   * same action.
   */
  private final Function1<UninstallAppModel, Unit> uninstallAction;
  private AppsAdapter appsAdapter;

  public AppManagerActivity() {
    super(R.layout.activity_app_manager);
    viewModel = new ViewModelLazy<>(
        Reflection.getOrCreateKotlinClass(AppManagerViewModel.class),
        new AppManagerActivityStoreProvider(this),
        new AppManagerActivityFactoryProvider(this));

    final class UninstallAction extends Lambda<Unit> implements Function1<UninstallAppModel, Unit> {
      UninstallAction() {
        super(1);
      }

      @Override
      public Unit invoke(UninstallAppModel model) {
        Intrinsics.checkNotNullParameter(model, "it");
        // For a package named org.sample.notes the URI is package:org.sample.notes, which
        // ACTION_DELETE opens as the system's uninstall prompt for that app.
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + model.getPackageName()));
        startActivity(uninstallIntent);
        return Unit.INSTANCE;
      }
    }
    uninstallAction = new UninstallAction();
  }

  private AppManagerViewModel getViewModel() {
    return (AppManagerViewModel) viewModel.getValue();
  }

  /**
   * Checks usage-stats access for this app's own uid and package; only MODE_ALLOWED counts as
   * granted.
   */
  private boolean isUsageAccessGranted() {
    // getPackageInfo declares a checked NameNotFoundException; the catch rethrows any failure
    // unchanged through sneakyThrow rather than reporting the permission as missing.
    try {
      AppOpsManager appOpsManager = ContextCompat.getSystemService(this, AppOpsManager.class);
      // With no AppOpsManager the mode stays null, which counts as not granted.
      Integer mode =
          appOpsManager == null
              ? null
              : appOpsManager.noteOp(
                  AppOpsManager.OPSTR_GET_USAGE_STATS,
                  getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.uid,
                  getPackageName());
      Log.d("MEMORY PERMISSION", "is granted: " + (mode != null && mode == AppOpsManager.MODE_ALLOWED));
      return mode != null && mode == AppOpsManager.MODE_ALLOWED;
    } catch (Throwable th) {
      // Written as a throw so the compiler sees the method cannot fall through without a return
      // value.
      throw sneakyThrow(th);
    }
  }

  private void setupClickListeners() {
    ((ImageButton) findCachedViewById(ViewIds.backButton))
        .setOnClickListener(view -> onBackButtonClicked(this, view));
  }

  private void setupViews() {
    RecyclerView appList = (RecyclerView) findCachedViewById(ViewIds.appsRecyclerView);
    Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_drawable);
    appList.addItemDecoration(new DividerDecoration(dividerDrawable));
    getViewModel().getAppList().observe(this, list -> onAppsLoaded(this, list));
    // The permission check runs first on every version, but the dialog appears only from Android
    // 8.0 (API 26) up.
    if (!isUsageAccessGranted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      showPermissionDialog();
    }
    // Unregisters the package receiver for as long as this screen exists; any exception, including
    // one from an unset receiver field, is swallowed, and onDestroy registers it again.
    try {
      getBroadcastReceiverManager().unregisterPackageReceiver();
    } catch (Exception e) {
    }
  }

  private void showPermissionDialog() {
    (new AppManagerDialog.Builder())
        .setTitle(getString(R.string.permission_dialog_title))
        .setMessage(getString(R.string.permission_dialog_message))
        .setButtonText(getString(R.string.permission_dialog_button_text))
        .setAnimationRes(R.raw.setting_icon)
        .setBackgroundRes(R.drawable.bg_button_regular)
        .build()
        .show(getSupportFragmentManager(), "DialogFragment");
  }

  public View findCachedViewById(int id) {
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      if (view == null) {
        return null;
      }
      else {
        viewCache.put(id, view);
        return view;
      }
    }
    return view;
  }

  public final ReceiverRegistry getBroadcastReceiverManager() {
    ReceiverRegistry receiverRegistry = this.broadcastReceiverManager;
    if (receiverRegistry != null) {
      return receiverRegistry;
    }
    // Reached only when the field was never set; the exception names the field.
    Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiverManager");
    return null;
  }

  public final DeleteAppMonitor getUninstallReceiverManager() {
    DeleteAppMonitor deleteAppMonitor = this.uninstallReceiverManager;
    if (deleteAppMonitor != null) {
      return deleteAppMonitor;
    }
    Intrinsics.throwUninitializedPropertyAccessException("uninstallReceiverManager");
    return null;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setupClickListeners();
    setupViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy(); unlike setupViews, this call is not wrapped, so an unset
    // receiver field throws here.
    getBroadcastReceiverManager().registerPackageReceiver();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Undoes the registration made in onResume; any failure is printed and ignored so pausing
    // always completes.
    try {
      getUninstallReceiverManager().unregisterDeleteAppReceiver();
      Log.e("UninstallerFragment", "unregistered in onDestroy: ");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    final class AdapterRefresh extends Lambda<Unit> implements Function0<Unit> {
      AdapterRefresh() {
        super(0);
      }

      public final void updateAdapter() {
        // Reloads the apps still installed; the list observer then replaces the adapter.
        getViewModel().loadAppList();
      }

      @Override
      public Unit invoke() {
        updateAdapter();
        return Unit.INSTANCE;
      }
    }
    // Each resume registers a fresh AdapterRefresh, matched by the unregister in onPause.
    getUninstallReceiverManager()
        .registerDeleteAppReceiver(new AdapterRefresh());
  }

  private static final void onBackButtonClicked(AppManagerActivity activity, View view) {
    activity.onBackPressed();
  }

  private static final void onAppsLoaded(AppManagerActivity activity, List list) {
    // An empty first list keeps the progress bar visible and sets no adapter; every later list,
    // an empty one after the last app is removed included, replaces the adapter.
    if (!list.isEmpty() || activity.appsAdapter != null) {
      ((ProgressBar) activity.findCachedViewById(ViewIds.progressBar)).setVisibility(View.GONE);
      // A new adapter replaces the old one on every accepted list rather than updating it in
      // place.
      activity.appsAdapter = new AppsAdapter(list, activity.uninstallAction, R.layout.item_uninstall_app);
      RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.appsRecyclerView);
      recyclerView.setAdapter(activity.appsAdapter);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
