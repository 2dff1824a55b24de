/*
 * A tab page for choosing a battery mode and starting optimization. The user picks a mode from a
 * horizontally snapping list. Each selection redraws the labels, the wave widget, the icon tint
 * and the header background. A battery-level receiver feeds the level text. Pressing optimize
 * checks BLUETOOTH_CONNECT on Android 12 and later before it opens OptimizationActivity with the
 * chosen mode. Views are found through a per-view cache that is emptied when the view is
 * destroyed, and the wave animation runs only between onResume and onPause.
 */
package app.power;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;
import com.galmeren.turbocleaner.misc.managers.CenterLinearLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import app.ads.TabItem;
import app.battery.BatteryMode;
import list.BatteryAdapter;
import list.BatteryScrollListener;
import app.bluetooth.model.PermissionHelper;
import app.receivers.BatteryLevelReceiver;
import stats.JunkStats;
import app.di.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

public final class BatterySaverFragment extends HiltInjectableFragment implements TabItem {

    /**
     * FragmentPermissionBinder.bindPermissionManager sets this field, and nothing in this class
     * assigns it. onOptimize calls through it on API 31 and later, so it must be set before the
     * optimize button can be pressed.
     */
    public PermissionHelper permissionManager;

    /**
     * Views keyed by id; only successful lookups are stored, and the map is emptied through
     * clearViews from onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Shared companion instance, registered in onViewCreated and unregistered in onDestroy.
     */
    private final BatteryLevelReceiver batteryReceiver = BatteryLevelReceiver.companion.getOrCreate();

    /**
     * It is registered in the constructor because AndroidX accepts result registration only before
     * the fragment is created.
     */
    private final ActivityResultLauncher<String> permissionLauncher;

    /**
     * It lives as long as the fragment instance, not the view, so the same adapter and its
     * selection are reattached each time setupRecycler runs on a new view.
     */
    private final BatteryAdapter adapter;

    public BatterySaverFragment() {
        super(R.layout.fragment_battery_saver);
        // Как только разрешение выдано — запускаем оптимизацию
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // On a denial the callback does nothing, and the user has to press optimize again to
            // reach the rationale or settings path.
            if (granted) {
                optimize();
            }
        });
        // The list holds every BatteryMode in declaration order, so adapter positions match
        // BatteryMode.values() indices.
        adapter = new BatteryAdapter(ArraysKt.toList(BatteryMode.values()));
    }

    private BatteryMode getSelectedLevel() {
        return adapter.getSelected();
    }

    private void setupRecycler() {
        // findCachedView returns null when no view exists, so this must run only from
        // onViewCreated, once the hierarchy is in place.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rvBatteryModes);

        LinearSnapHelper snapHelper = new LinearSnapHelper();

        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);

        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // With clipping off, items can draw inside the padding area, which lets the edge items
        // scroll far enough to snap.
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);
        // The listener is given the same snap helper, layout manager and adapter that are
        // installed above.
        recyclerView.addOnScrollListener(new BatteryScrollListener(snapHelper, layoutManager, adapter));
        // The list opens on index 1 of BatteryMode.values(), which is the second declared mode.
        recyclerView.scrollToPosition(1);

        // The observer is tied to the view lifecycle, so it detaches when the view is destroyed
        // and is added again for the next view. Every selection change refreshes both the texts
        // and the wave.
        adapter.getSelectedLiveData().observe(getViewLifecycleOwner(), (batteryMode) -> {
            updateTexts(batteryMode);
            updateWaveView(batteryMode);
        });
    }

    private void launchBluetoothPermission() {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31. It is requested only from
        // onOptimize's API-31 branch or from that branch's rationale dialog.
        permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
    }

    private void updateWaveView(BatteryMode mode) {
        TextView tvBoostScoreValue = (TextView) findCachedView(ViewIds.tvBoostScoreValue);
        // The score comes from PowerModeStore, not from the selected mode.
        tvBoostScoreValue.setText(String.valueOf(PowerModeStore.INSTANCE.getBoostScore()));

        // One threshold drives both the label and the wave level. For example, a total of 20 shows
        // "-20" and sets progress 20.
        int total = mode.getTotalThreshold();
        TextView tvProgress = (TextView) findCachedView(ViewIds.tvProgress);
        tvProgress.setText("-" + total);

        int frontColor;
        int behindColor;
        int backgroundRes;

        // Each mode gets a front and back wave colour and a background gradient. Any mode not
        // listed here makes the default branch throw.
        switch (mode) {
            case NORMAL:
                frontColor = getColor(R.color.wavesRedFrontColor);
                behindColor = getColor(R.color.wavesRedBackColor);
                backgroundRes = R.drawable.bg_gradient_overheated;
                break;
            case MEDIUM:
                frontColor = getColor(R.color.wavesOrangeFrontColor);
                behindColor = getColor(R.color.wavesOrangeBackColor);
                backgroundRes = R.drawable.bg_gradient_medium;
                break;
            case FULL:
                frontColor = getColor(R.color.wavesBlueFrontColor);
                behindColor = getColor(R.color.wavesBlueBackColor);
                backgroundRes = R.drawable.bg_gradient_optimized;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ConstraintLayout clTop = (ConstraintLayout) findCachedView(ViewIds.clTop);
        clTop.setBackground(ContextCompat.getDrawable(requireContext(), backgroundRes));

        BoostedWaveView waveView = (BoostedWaveView) findCachedView(ViewIds.waveView);
        waveView.setProgress(total);
        waveView.setBorderColor(frontColor);
        waveView.setFrontWaveColor(frontColor);
        waveView.setBehindWaveColor(behindColor);

        AppCompatImageView ciBoost = (AppCompatImageView) findCachedView(ViewIds.ciBoost);
        // The boost icon is tinted with the same front colour as the wave border.
        ciBoost.setColorFilter(frontColor);
    }

    private void updateTexts(BatteryMode mode) {
        TextView tvBatteryMode = (TextView) findCachedView(ViewIds.tvBatteryMode);
        tvBatteryMode.setText(getString(mode.getLabelRes()));
        TextView tvItems = (TextView) findCachedView(ViewIds.tvItems);
        tvItems.setText(mode.describeItems(requireContext()));
    }

    private void showPermissionRationale() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_permission_need_title)
                .setMessage(R.string.dialog_permission_need_message_for_bluetooth_can_off)
                .setPositiveButton(R.string.dialog_permission_need_message_positive_action,
                        (dialog, which) -> launchBluetoothPermission())
                .setNegativeButton(R.string.dialog_permission_need_message_negative_action,
                        null)
                .show();
    }

    /** Диалог, который отправляет пользователя в настройки приложения, чтобы выдать разрешение вручную. */
    private void showSettingsRationale() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_permission_need_title)
                .setMessage(R.string.dialog_permission_need_message_for_bluetooth_can_off)
                .setPositiveButton(R.string.dialog_permission_need_message_positive_go_settings_action,
                        (dialog, which) -> {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                                intent.setData(uri);
                                requireContext().startActivity(intent);
                            } catch (Throwable t) {
                                t.printStackTrace();
                                Toast.makeText(getContext(), R.string.error_open_settings, Toast.LENGTH_SHORT).show();
                            }
                        })
                .setNegativeButton(R.string.dialog_permission_need_message_negative_action,
                        null)
                .show();
    }

    private void openOptimization() {
        // The selected mode travels in the intent. After launching, the mode's enum name is
        // recorded in JunkStats.
        Intent optimizationIntent = OptimizationActivity.Companion.createIntent(requireActivity(), getSelectedLevel());
        startActivity(optimizationIntent);

        JunkStats.INSTANCE.recordBatteryMode(getSelectedLevel().name());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is torn down, so a new view never reuses references
        // into the old hierarchy.
        clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which starts the same animation.
        BoostedWaveView waveView = (BoostedWaveView) findCachedView(ViewIds.waveView);
        waveView.stopWaveAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        BoostedWaveView waveView = (BoostedWaveView) findCachedView(ViewIds.waveView);
        waveView.startWaveAnimation();
    }

    @Override
    public void clearViews() {
        // Only the cache is emptied here, and entries are filled again lazily by findCachedView.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The registered receiver is fed ACTION_BATTERY_CHANGED, which is a sticky broadcast, so
        // it receives the current battery state at registration and not only on later changes.
        Log.d("TAG_DEV", "onViewCreated battery fragment");
        // Registered on the activity rather than the fragment, so onDestroy must unregister from
        // the same activity.
        requireActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The page shows the battery level of the estimate the receiver publishes.
        batteryReceiver.getLevelLiveData().observe(getViewLifecycleOwner(), (batteryInfo) ->
                ((TextView) findCachedView(R.id.tvBatteryLevel)).setText(batteryInfo.getLevel() + "%"));

        // The button goes through the inherited optimize() instead of calling onOptimize directly.
        findCachedView(ViewIds.btnOptimize).setOnClickListener((v) -> optimize());

        setupRecycler();

        new Balloon.Builder(requireContext())
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setLayout(R.layout.battery_hint_layout)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setPadding((int) (requireContext().getResources().getDimension(R.dimen._5sdp)))
                .setCornerRadius(10f)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlue))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(getViewLifecycleOwner())
                .build();
    }

    /**
     * Below API 31 there is no runtime Bluetooth permission, so optimization opens straight away.
     * On API 31 and later, a missing grant leads to one of three paths: a rationale after an
     * earlier denial, a first-time request, or a settings dialog once the system stops offering
     * the prompt.
     */
    @Override
    protected void onOptimize() {
        // На Android 12+ перед оптимизацией нужно разрешение BLUETOOTH_CONNECT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !getPermissionManager().isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            // This returns true only after a denial that the system still allows asking about
            // again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                // Разрешение БЫЛО отказано — показываем обоснование
                showPermissionRationale();
            } else if (getPermissionManager().wasPermissionNeverRequested(Manifest.permission.BLUETOOTH_CONNECT)) {
                // Запрашиваем разрешение и отмечаем, что запрос уже был
                launchBluetoothPermission();
                // The request is marked after launching it. Later, when rationale returns false
                // and a request has already been made, the settings path is taken.
                getPermissionManager().markPermissionRequested(Manifest.permission.BLUETOOTH_CONNECT);
            } else {
                // Иначе — предлагаем открыть настройки приложения
                showSettingsRationale();
            }
        } else {
            openOptimization();
        }
    }

    @Override
    public int getIcon() {
        // The drawable is returned for the TabItem icon.
        return R.drawable.ic_battery;
    }

    public View findCachedView(int resId) {
        // On a cache hit no view lookup is done. A failed lookup is not stored, so it is tried
        // again on the next call.
        View view = viewCache.get(resId);

        if (view == null) {
            View currentView = getView();
            // getView() is null before the view is created and after it is destroyed, and in that
            // case nothing is cached.
            if (currentView == null) return null;
            view = currentView.findViewById(resId);
            if (view == null) {
                return null;
            }
            viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    public int getTitle() {
        // The string resource is returned for the TabItem title.
        return R.string.battery_load_index;
    }

    public final PermissionHelper getPermissionManager() {
        return permissionManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering uses the same activity that registerReceiver used in onViewCreated. If
            // the receiver is not registered, the exception is caught.
            requireActivity().unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            // Only the exception message is reported, wrapped in a new Throwable. A null message
            // becomes the text "null".
            FirebaseCrashlytics.getInstance().recordException(new Throwable(String.valueOf(e.getMessage())));
        }
    }
}
