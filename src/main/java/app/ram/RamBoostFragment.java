/*
 * Shows RAM usage as a wave gauge and a boost button whose look and action depend on whether
 * BoostState reports RAM as clean. Each onResume recomputes usage through getUsedMemoryMb, formats
 * it in refreshMemoryStatus and repaints everything in updateWaveState, then starts the wave
 * animation that onPause stops. View lookups go through findViewCached, whose map is emptied in
 * onDestroyView. A boost click logs a select-item analytics event and then calls optimize, while
 * onOptimize opens OptimizationActivity in RAM mode with a shared-element transition.
 */
package app.ram;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads.BaseFragment;
import app.ads.TabItem;
import app.analytics.AnalyticsParams;
import app.battery.ScanCategory;
import app.boost.BoostState;
import app.cleaner.SnackbarHelper;
import app.cleaner.SystemHelper;
import app.di.ViewIds;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RamBoostFragment extends BaseFragment implements TabItem {
    /**
     * Maps view ids to views found in the current layout; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public RamBoostFragment() {
        super(R.layout.fragment_ram);
    }

    /**
     * Every call repaints the whole screen, including replacing the button's click listener, so
     * the button's action always follows the boosted flag passed in; percent and text are shown as
     * given.
     */
    private final void updateWaveState(boolean isBoosted, String text, int percent) {
        int frontColor;
        int backColor;
        int progress;
        if (isBoosted) {
            // The boosted state shows the minimum wave level in blue, and a click only shows an
            // already-optimized snackbar.
            frontColor = ContextCompat.getColor(requireContext(), R.color.wavesBlueFrontColor);
            backColor = ContextCompat.getColor(requireContext(), R.color.wavesBlueBackColor);
            progress = getResources().getInteger(R.integer.wave_view_min_progress);
            ((ConstraintLayout) findViewCached(ViewIds.ROOT_LAYOUT)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_optimized));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setText(getString(R.string.boosted));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGrey));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_regular_inactive));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setOnClickListener(view -> onAlreadyOptimizedClick(this, view));
            ((TextView) findViewCached(ViewIds.PERCENT_TEXT)).setTextColor(Color.parseColor("#2E6A9D"));
        } else {
            // The unboosted state shows the maximum wave level in red and wires the button to
            // start a boost.
            frontColor = ContextCompat.getColor(requireContext(), R.color.wavesRedFrontColor);
            backColor = ContextCompat.getColor(requireContext(), R.color.wavesRedBackColor);
            progress = getResources().getInteger(R.integer.wave_view_max_progress);
            ((ConstraintLayout) findViewCached(ViewIds.ROOT_LAYOUT)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_gradient_overheated));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setText(getString(R.string.menu_boost));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.selector_button_regular));
            ((Button) findViewCached(ViewIds.BOOST_BUTTON)).setOnClickListener(view -> onBoostClick(this, view));
            ((TextView) findViewCached(ViewIds.PERCENT_TEXT)).setTextColor(Color.parseColor("#F3543B"));
        }
        // The front colour also paints the border and tints the outline image, so the gauge and
        // its frame match.
        BoostedWaveView boostedWaveView = (BoostedWaveView) findViewCached(ViewIds.WAVE_VIEW);
        boostedWaveView.setProgress(progress);
        boostedWaveView.setBorderColor(frontColor);
        boostedWaveView.setFrontWaveColor(frontColor);
        boostedWaveView.setBehindWaveColor(backColor);
        ((AppCompatImageView) findViewCached(ViewIds.WAVE_OUTLINE)).setColorFilter(frontColor);
        ((TextView) findViewCached(ViewIds.PERCENT_TEXT)).setText(percent + "%");
        ((TextView) findViewCached(ViewIds.MEMORY_TEXT)).setText(text);
    }

    private static final void onAlreadyOptimizedClick(RamBoostFragment ramBoostFragment, View view) {
        SnackbarHelper.INSTANCE.showSnackbar(view, ramBoostFragment.requireContext(), R.string.already_optimized, R.drawable.ic_ram);
    }

    private static final void onBoostClick(RamBoostFragment ramBoostFragment, View view) {
        GeneralActivity generalActivity;
        try {
            // Analytics is logged only when the host activity is a GeneralActivity; other hosts
            // skip straight to optimize.
            FragmentActivity activity = ramBoostFragment.getActivity();
            if (activity instanceof GeneralActivity) {
                generalActivity = (GeneralActivity) activity;
            } else {
                generalActivity = null;
            }
            if (generalActivity != null) {
                FirebaseAnalytics firebaseAnalytics = generalActivity.getFirebaseAnalytics();
                AnalyticsParams analyticsParams = new AnalyticsParams();
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, "111");
                analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "dev_ya");
                analyticsParams.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "test_content_type");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsParams.getBundle());
                Log.d("ANL_TAG", "Log event to analytics");
            }
        } catch (Throwable th) {
            // Any failure while logging is printed and sent to Crashlytics but swallowed, so
            // optimize below still runs.
            th.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(th);
        }
        ramBoostFragment.optimize();
    }

    private final double getTotalMemoryMb() {
        // Scales readMemInfo's value down by 1024 and keeps the fraction; callers truncate it for
        // display.
        return SystemHelper.INSTANCE.readMemInfo() / 1024.0d;
    }

    // Until boosted, the shown usage is moved 80% of the way towards the total.
    private final long getUsedMemoryMb() {
        long usedMemoryMb = SystemHelper.INSTANCE.getUsedMemoryMb();
        if (BoostState.INSTANCE.isRamClean()) {
            return usedMemoryMb;
        }
        // With 2000 used and 4000 total this gives 2000 + 2000 × 0.8 = 3600.
        long adjustedUsedMb = Math.round((((double) usedMemoryMb) + ((getTotalMemoryMb() - ((double) usedMemoryMb)) * 0.8d)));
        // If rounding lands on or above the total, for example when used already equals it, the
        // real figure is shown instead.
        if (((double) adjustedUsedMb) < getTotalMemoryMb()) {
            return adjustedUsedMb;
        }
        return usedMemoryMb;
    }

    private final void refreshMemoryStatus() {
        long usedMemoryMb = getUsedMemoryMb();
        // Percent is truncated by the int cast: 3600 of 4000 gives 90, shown as 90% beside the
        // text 3600 MB/ 4000 MB.
        int percent = (int) ((((double) usedMemoryMb) / getTotalMemoryMb()) * ((double) 100));
        updateWaveState(BoostState.INSTANCE.isRamClean(), usedMemoryMb + " MB/ " + ((int) getTotalMemoryMb()) + " MB", percent);
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    public View findViewCached(int id) {
        // Returns null before the view exists or after it is gone; nulls are not cached, so a
        // later call retries the lookup.
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
            } else {
                view = null;
            }
            if (view != null) {
                this.viewCache.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_ram;
    }

    @Override
    public int getTitle() {
        return R.string.booster_title;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing once the view is destroyed stops the cache from handing back views of the old
        // layout when the fragment's view is recreated.
        clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BoostedWaveView) findViewCached(ViewIds.WAVE_VIEW)).stopWaveAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume redraws the gauge from current memory figures and BoostState.
        refreshMemoryStatus();
        ((BoostedWaveView) findViewCached(ViewIds.WAVE_VIEW)).startWaveAnimation();
    }

    @Override
    protected void onOptimize() {
        Intent intent = new Intent(requireContext(), OptimizationActivity.class);
        // The transition names given to the three shared views must match the names on the
        // receiving activity's views for the scene transition to pair them.
        intent.putExtra("OptMode", ScanCategory.RAM);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(requireActivity(), new Pair(findViewCached(ViewIds.WAVE_VIEW), "wave_view"), new Pair(findViewCached(ViewIds.WAVE_OUTLINE), "wave_outline"), new Pair(findViewCached(ViewIds.WAVE_VIEW_BG), "wave_view_bg")).toBundle());
    }
}
