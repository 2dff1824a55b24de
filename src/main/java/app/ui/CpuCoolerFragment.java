package app.ui;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import app.callbacks.DataListener;

import app.boost.BoostState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CpuCoolerFragment extends BaseFragment implements TabItem {
    /**
     * Holds id lookups made by findViewCached and is emptied by clearViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private float temperature;
    private int waveProgress = 10;
    private AppListAdapter appAdapter;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery temperature extra is given in tenths of a degree.
            float intExtra = (float) intent.getIntExtra("temperature", 0) / 10;
            // An extra of 312 gives 31.2. A missing extra gives 0.0.
            setTemperature(intExtra);
            if (BoostState.JunkStats.isNormal()) {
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
        showState(temperature + "°C", true);
    }
    private void showOverheatedTemp() {
        // Only the displayed text is raised by 8, while the stored temperature stays as received.
        // For example, 31.2 shows as 39.2°C.
        showState((temperature + 8) + "°C", false);
    }
    private void setupAppList() {
        // The list is built only while appAdapter is null. The normal branch of showState resets
        // it, so the next overheated display rebuilds it from the currently installed apps.
        if (this.appAdapter == null) {
            SystemHelper systemHelper = SystemHelper.instance;
            Context context = w1();
            Iterable installedUserApps = systemHelper.getInstalledUserApps(context);
            ArrayList<AppItemModel> arrayList = new ArrayList<AppItemModel>(da.j_2.p(installedUserApps, 10));
            Iterator<ApplicationInfo> iterator = installedUserApps.iterator();
            while (iterator.hasNext()) {
                ApplicationInfo loadIcon = iterator.next();
                SystemHelper systemHelper2 = SystemHelper.instance;
                PackageManager packageManager = w1().getPackageManager();
                String packageName = loadIcon.packageName;
                // Under the Kotlin default-argument mask 4, the third parameter takes its default
                // and the null passed there is ignored.
                arrayList.add(SystemHelper.getAppCacheItem$default(systemHelper2, packageManager, packageName, null, 4, null));
            }
            this.appAdapter = new AppListAdapter(arrayList);
            int i = ViewIds.appsList;
            ((RecyclerView) findViewCached(i)).setAdapter(this.appAdapter);
        }
    }
    private void showState(String text, boolean buttonsState) {
        updateWaveProgress();
        int i2;
        int i3;
        int int1;
        if (buttonsState) {
            i2 = getColor(R.color.wavesBlueFrontColor);
            i3 = getColor(R.color.wavesBlueBackColor);

            int1 = P().getInteger(R.integer.wave_view_min_progress);
            int i5 = ViewIds.rootLayout;
            ((ConstraintLayout) findViewCached(i5)).setBackground(androidx.core.content.a_2.e(w1(), R.drawable.bg_gradient_optimized));
            Button button = (Button) findViewCached(ViewIds.actionButton);
            button.setText(V(R.string.cooled));
            button.setTextColor(getColor(R.color.colorGrey));
            button.setBackground(androidx.core.content.a_2.e(w1(), R.drawable.bg_button_regular_inactive));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CpuCoolerFragment.showAlreadyCooled(CpuCoolerFragment.this, view);
                }
            });
            ((RecyclerView) findViewCached(ViewIds.appsList)).setAdapter(null);
            // This is nulled together with the RecyclerView adapter so that setupAppList rebuilds
            // the list on the next overheated state.
            appAdapter = null;
            ((TextView) findViewCached(ViewIds.statusText)).setText(V(R.string.good));
            ((TextView) findViewCached(ViewIds.statusText)).setTextColor(Color.parseColor("#2E6A9D"));
        } else {
            i2 = getColor(R.color.wavesRedFrontColor);
            i3 = getColor(R.color.wavesRedBackColor);
            int1 = P().getInteger(R.integer.wave_view_max_progress);
            ((ConstraintLayout) findViewCached(ViewIds.rootLayout)).setBackground(androidx.core.content.a_2.e(w1(), R.drawable.bg_gradient_overheated));
            setupAppList();
            Button button = (Button) findViewCached(ViewIds.actionButton);
            button.setText(V(R.string.cool_down));
            button.setTextColor(getColor(R.color.colorWhite));
            button.setBackground(androidx.core.content.a_2.e(w1(), R.drawable.selector_button_regular));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CpuCoolerFragment.setup(CpuCoolerFragment.this, view);
                }
            });
            ((TextView) findViewCached(ViewIds.statusText)).setText(V(R.string.overheated));
            ((TextView) findViewCached(ViewIds.statusText)).setTextColor(Color.parseColor("#F3543B"));
        }
        // The wave level set here comes from the min/max integer resources, not from waveProgress.
        int i5 = ViewIds.waveView;
        ((BoostedWaveView) findViewCached(i5)).setProgress(int1);
        ((BoostedWaveView) findViewCached(i5)).setBorderColor(i2);
        ((BoostedWaveView) findViewCached(i5)).setFrontWaveColor(i2);
        ((BoostedWaveView) findViewCached(i5)).setBehindWaveColor(i3);
        ((AppCompatImageView) findViewCached(ViewIds.waveOutline)).setColorFilter(i2);
        ((TextView) findViewCached(ViewIds.temperatureText)).setText(text);
    }

    private static void showAlreadyCooled(CpuCoolerFragment cpuCoolerFragment, View view) {
        SnackbarHelper snackbarHelper = SnackbarHelper.instance;
        Context context = cpuCoolerFragment.w1();
        snackbarHelper.showSnackbar(view, context, R.string.already_cooled, R.drawable.ic_temperature);
    }
    private static void setup(CpuCoolerFragment cpuCoolerFragment, View view) {
        cpuCoolerFragment.optimize();
    }
    private void updateWaveProgress() {
        // The cast truncates toward zero, so 40.9 falls into the 21–40 band. Negative values and
        // anything from 81 up use 86..99.
        int i = (int) temperature;
        // Picks a random wave level from the band matching the temperature.
        ta.c_2 waveRange = (i >= 0 && i < 21) ? new ta.c_2(10, 25)
                : (21 <= i && i < 41) ? new ta.c_2(26, 45)
                : (41 <= i && i < 61) ? new ta.c_2(46, 65)
                : (61 <= i && i < 81) ? new ta.c_2(66, 85) : new ta.c_2(86, 99);
        waveProgress = ta.d_2.h(waveRange, ra.c_2.n);
    }
    @Override
    public void A0() {
        super.A0();
        // After the cache is dropped, later lookups search the current Y() again instead of
        // returning views from an earlier one.
        clearViews();
    }
    @Override
    public void J0() {
        super.J0();
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).stopAnimation();
    }
    @Override
    public void O0() {
        super.O0();
        // The state is redrawn every time O0 runs, and the wave animation stopped in J0 is
        // restarted.
        if (BoostState.JunkStats.isNormal()) {
            showNormalTemp();
        } else {
            showOverheatedTemp();
        }
        ((BoostedWaveView) findViewCached(ViewIds.waveView)).startAnimation();
    }
    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public void S0(View view, Bundle savedInstanceState) {
        super.S0(view, savedInstanceState);
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current reading right
        // after registering. It is registered on v1() and unregistered in y0.
        v1().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    @Override
    protected void onOptimize() {
        Intent intent = new Intent(v1(), OptimizationActivity.class);
        intent.putExtra("OptMode", ScanCategory.CPU);
        // Each view is paired with a shared-element name. OptimizationActivity must use the same
        // names for the transition to match them.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(v1(), Pair.create((BoostedWaveView) this.findViewCached(ViewIds.waveView), "wave_view"), Pair.create((AppCompatImageView) this.findViewCached(ViewIds.waveOutline), "wave_outline"), Pair.create((AppCompatImageView) this.findViewCached(ViewIds.waveBackground), "wave_view_bg")).toBundle();
        N1(intent, bundle);
    }
    public View findViewCached(int i) {
        View view;
        Map<Integer, View> map = viewCache;
        View view2 = (View) map.get(Integer.valueOf(i));
        // Misses are not cached, so a null result is looked up again on the next call. Callers
        // here use the result without a null check, so every id they pass must exist in the
        // current view.
        if (view2 == null) {
            View Y = Y();
            if (Y == null || (view = Y.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
            return view;
        }
        return view2;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_temperature;
    }

    @Override
    public int getTitle() {
        return R.string.cpu_cooler;
    }
    public final void setTemperature(float f) {
        temperature = f;
    }

    @Override
    public void q0(Context context) {
        super.q0(context);
        // The host context must implement DataListener, or this cast throws ClassCastException.
        setDataPasser((DataListener) context);
    }

    @Override
    public void y0() {
        super.y0();
        // unregisterReceiver throws if the receiver is not registered. The exception is ignored so
        // that y0 always completes.
        try {
            v1().unregisterReceiver(batteryReceiver);
        } catch (Exception unused) {
        }
    }
}
