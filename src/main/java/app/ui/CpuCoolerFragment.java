/*
 * Shows a CPU cooler screen driven by the device's battery temperature. A battery broadcast
 * receiver, registered when the view is created, stores each reading and redraws the screen
 * through showState. Whether the normal or overheated look is used depends on
 * JunkStats.isNormal(), not on the reading itself. The overheated look lists installed user apps
 * and offers a cool-down button, and onOptimize opens OptimizationActivity with a shared-element
 * transition. View lookups go through findViewCached, whose cache is emptied in onDestroyView.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseFragment;
import app.ads.TabItem;
import app.battery.AppItemModel;
import app.battery.ScanCategory;
import app.cleaner.SnackbarHelper;
import app.cleaner.SystemHelper;
import app.di.ViewIds;

import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;

import listener.DataListener;

import stats.JunkStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class CpuCoolerFragment extends BaseFragment implements TabItem {
    /**
     * Maps view ids to views found in the current view tree. Only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Degrees Celsius from the latest battery broadcast, 0 until the first one arrives.
     */
    private float temperature;
    private int waveProgress = 10;
    private AppListAdapter appAdapter;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery temperature extra is given in tenths of a degree.
            float celsius = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // For example, an extra of 312 gives 31.2, and a missing extra gives 0.0.
            setTemperature(celsius);
            if (JunkStats.INSTANCE.isNormal()) {
                showNormalTemp();
            } else {
                showOverheatedTemp();
            }
        }
    };

    public CpuCoolerFragment() {
        super(R.layout.fragment_cpu_cooler);
    }
    private void showNormalTemp() {
        // Float concatenation gives text such as "31.2°C".
        showState(temperature + "°C", true);
    }
    private void showOverheatedTemp() {
        // The overheated text adds 8 to the stored reading, so 31.2 is shown as "39.2°C".
        showState((temperature + 8) + "°C", false);
    }
    private void setupAppList() {
        // The list is built only while appAdapter is null. The normal branch of showState and
        // onDestroyView reset it, so the next overheated display rebuilds it from the currently
        // installed apps.
        if (this.appAdapter == null) {
            Iterable installedUserApps = SystemHelper.INSTANCE.getInstalledUserApps(requireContext());
            // collectionSizeOrDefault only sizes the list: the collection's size if known,
            // otherwise 10.
            ArrayList<AppItemModel> appItems = new ArrayList<AppItemModel>(CollectionsKt.collectionSizeOrDefault(installedUserApps, 10));
            Iterator<ApplicationInfo> iterator = installedUserApps.iterator();
            while (iterator.hasNext()) {
                ApplicationInfo appInfo = iterator.next();
                PackageManager packageManager = requireContext().getPackageManager();
                String packageName = appInfo.packageName;
                // The third argument is getAppCacheItem's default name, the empty string.
                appItems.add(SystemHelper.INSTANCE.getAppCacheItem(packageManager, packageName, ""));
            }
            // One item is added per installed user app, in the order the helper returns them.
            this.appAdapter = new AppListAdapter(appItems);
            ((RecyclerView) findViewCached(ViewIds.appsList)).setAdapter(this.appAdapter);
        }
    }
    private void showState(String text, boolean isNormal) {
        // Runs first, so waveProgress reflects the current temperature before either branch draws.
        updateWaveProgress();
        int frontColor;
        int backColor;
        int progress;
        if (isNormal) {
            frontColor = getColor(R.color.wavesBlueFrontColor);
            backColor = getColor(R.color.wavesBlueBackColor);

            // The wave level shown comes from the min or max integer resource for the state.
            progress = getResources().getInteger(R.integer.wave_view_min_progress);
            ((ConstraintLayout) findViewCached(ViewIds.rootLayout)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_optimized));
            Button button = (Button) findViewCached(ViewIds.actionButton);
            button.setText(getString(R.string.cooled));
            button.setTextColor(getColor(R.color.colorGrey));
            button.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_regular_inactive));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CpuCoolerFragment.showAlreadyCooled(CpuCoolerFragment.this, view);
                }
            });
            ((RecyclerView) findViewCached(ViewIds.appsList)).setAdapter(null);
            // Clearing the adapter lets setupAppList rebuild the list the next time the overheated
            // state is shown.
            appAdapter = null;
            ((TextView) findViewCached(ViewIds.statusText)).setText(getString(R.string.good));
            ((TextView) findViewCached(ViewIds.statusText)).setTextColor(Color.parseColor("#2E6A9D"));
        } else {
            frontColor = getColor(R.color.wavesRedFrontColor);
            backColor = getColor(R.color.wavesRedBackColor);
            progress = getResources().getInteger(R.integer.wave_view_max_progress);
            ((ConstraintLayout) findViewCached(ViewIds.rootLayout)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_overheated));
            // Runs before the button is updated, so the app list is attached whenever the
            // overheated state is visible.
            setupAppList();
            Button button = (Button) findViewCached(ViewIds.actionButton);
            button.setText(getString(R.string.cool_down));
            button.setTextColor(getColor(R.color.colorWhite));
            button.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.selector_button_regular));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CpuCoolerFragment.onCoolDownClick(CpuCoolerFragment.this, view);
                }
            });
            ((TextView) findViewCached(ViewIds.statusText)).setText(getString(R.string.overheated));
            ((TextView) findViewCached(ViewIds.statusText)).setTextColor(Color.parseColor("#F3543B"));
        }
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).setProgress(progress);
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).setBorderColor(frontColor);
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).setFrontWaveColor(frontColor);
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).setBehindWaveColor(backColor);
        ((AppCompatImageView) findViewCached(ViewIds.waveOutline)).setColorFilter(frontColor);
        ((TextView) findViewCached(ViewIds.temperatureText)).setText(text);
    }

    private static void showAlreadyCooled(CpuCoolerFragment cpuCoolerFragment, View view) {
        SnackbarHelper.INSTANCE.showSnackbar(view, cpuCoolerFragment.requireContext(), R.string.already_cooled, R.drawable.ic_temperature);
    }
    private static void onCoolDownClick(CpuCoolerFragment cpuCoolerFragment, View view) {
        cpuCoolerFragment.optimize();
    }
    private void updateWaveProgress() {
        // The cast truncates, so 20.9 becomes 20 and falls in the first band.
        int degrees = (int) temperature;
        // Picks a random wave level from the band matching the temperature.
        IntRange waveRange = (degrees >= 0 && degrees < 21) ? new IntRange(10, 25)
                : (21 <= degrees && degrees < 41) ? new IntRange(26, 45)
                : (41 <= degrees && degrees < 61) ? new IntRange(46, 65)
                : (61 <= degrees && degrees < 81) ? new IntRange(66, 85) : new IntRange(86, 99);
        // IntRange includes both ends. A reading of 31 lands in 26 to 45. Negative readings and
        // readings of 81 or more both fall through to 86 to 99.
        waveProgress = RangesKt.random(waveRange, Random.Default);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the cache is dropped, later lookups search the current getView() again instead of
        // returning views from an earlier one. The adapter belonged to the old list.
        clearViews();
        appAdapter = null;
        // unregisterReceiver throws if the receiver is not registered. The exception is ignored so
        // that onDestroyView always completes.
        try {
            requireActivity().unregisterReceiver(batteryReceiver);
        } catch (Exception unused) {
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).stopWaveAnimation();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The state is redrawn every time onResume runs, and the wave animation stopped in onPause
        // is restarted.
        if (JunkStats.INSTANCE.isNormal()) {
            showNormalTemp();
        } else {
            showOverheatedTemp();
        }
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).startWaveAnimation();
    }
    @Override
    public void clearViews() {
        // Only the cache is emptied; the views themselves are untouched.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current reading right
        // after registering. It is registered on requireActivity() and unregistered in
        // onDestroyView.
        requireActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onOptimize() {
        // The "OptMode" extra tells the activity to run in CPU mode.
        Intent intent = new Intent(requireActivity(), OptimizationActivity.class);
        intent.putExtra("OptMode", ScanCategory.CPU);
        // The strings are the transition names matched against views in the started activity, so
        // the wave, its outline and its background animate between screens.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), Pair.create((BoostedWaveView) this.findViewCached(ViewIds.waveView), "wave_view"), Pair.create((AppCompatImageView) this.findViewCached(ViewIds.waveOutline), "wave_outline"), Pair.create((AppCompatImageView) this.findViewCached(ViewIds.waveBackground), "wave_view_bg")).toBundle();
        startActivity(intent, bundle);
    }
    /**
     * Returns null when there is no view or no view with that id. Null results are not cached, so
     * a later call searches again.
     */
    public View findViewCached(int id) {
        View view;
        View cached = viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            View root = getView();
            if (root == null || (view = root.findViewById(id)) == null) {
                return null;
            }
            viewCache.put(Integer.valueOf(id), view);
            return view;
        }
        return cached;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_temperature;
    }

    @Override
    public int getTitle() {
        return R.string.cpu_cooler;
    }
    public final void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DataListener, or this cast throws ClassCastException.
        setDataPasser((DataListener) context);
    }
}
