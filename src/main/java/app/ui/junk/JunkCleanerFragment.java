/*
 * Shows the junk-cleaning tab. On each resume it reads JunkStats and paints one of two looks,
 * cleaned or not cleaned, onto the layout's views, then starts the wave animation that onPause
 * stops. Views are fetched through findCachedView, which fills viewCache lazily from the
 * fragment's root view, and onDestroyView empties that cache. In the not-cleaned look the action
 * button calls the inherited optimize. onOptimize starts OptimizationActivity in JUNK mode with
 * shared-element transitions, and a granted permission result for request code 123 starts the same
 * activity without them.
 */
package app.ui.junk;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.BaseFragment;
import app.ads.TabItem;
import app.cleaner.SnackbarHelper;
import app.battery.ScanCategory;
import stats.JunkStats;
import app.di.ViewIds;

import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.custom.waves.BoostedWaveView;
import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JunkCleanerFragment extends BaseFragment implements TabItem {
    
    /**
     * Keyed by view id. Entries refer to one view tree and are dropped in onDestroyView through
     * clearViews.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the cached views of the destroyed tree, so lookups against a
        // new view tree find fresh views instead of stale ones.
        clearViews();
    }

    @Override
    public int getTitle() { return R.string.trash_cleaner_title; }

    @Override
    public int getIcon() { return R.drawable.ic_junk; }

    public JunkCleanerFragment() {
        super(R.layout.fragment_junk_cleaner);
    }

    @Override
    public void onPause() {
        // Waves are started in onResume and stopped here, so the animation runs only between those
        // two calls.
        super.onPause();
        ((BoostedWaveView) findCachedView(ViewIds.waveView)).stopWaveAnimation();
    }

    @Override
    protected void onOptimize() {
        // shouldOpenOptimizer returns true, so this branch always runs.
        if (shouldOpenOptimizer()) {
            Intent intent = new Intent(requireActivity(), OptimizationActivity.class);
            intent.putExtra("OptMode", ScanCategory.JUNK);
            // The three strings are transition names that pair these wave views with matching
            // views in the started activity for the scene transition.
            startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                            new Pair<View, String>((BoostedWaveView) findCachedView(ViewIds.waveView), "wave_view"),
                            new Pair<View, String>((AppCompatImageView) findCachedView(ViewIds.waveOutline), "wave_outline"),
                            new Pair<View, String>((AppCompatImageView) findCachedView(ViewIds.waveBackground), "wave_view_bg")).toBundle());
        }
    }

    private final void showJunkState() {
        // The stored size gets an " MB" suffix, so a size of 250 is shown as "250 MB".
        updateState(false,
                JunkStats.INSTANCE.getSize() + " MB");
    }

    private final void showCleanState() {
        // The cleaned look always shows "0 MB" whatever JunkStats holds.
        updateState(true, "0 MB");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is re-read from JunkStats on every onResume, so the screen reflects cleaning
        // done elsewhere.
        if (JunkStats.INSTANCE.isCleaned()) {
            this.showCleanState();
        } else {
            this.showJunkState();
        }
        ((BoostedWaveView) findCachedView(ViewIds.waveView)).startWaveAnimation();
    }

    private final boolean shouldOpenOptimizer() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android can deliver an empty grantResults array when a request is interrupted, hence the
        // length check, and only the first permission's result is looked at.
        if (requestCode == 123 && grantResults.length > 0) {
            int permissionResult = grantResults[0];
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                // Unlike onOptimize, this start passes no transition options.
                Intent intent = new Intent(this.requireContext(),
                        OptimizationActivity.class);
                intent.putExtra("OptMode", ScanCategory.JUNK);
                startActivity(intent);
            }
        }

    }

    /**
     * Sets every status view to one of two fixed looks. With isCleaned it uses minimum wave
     * progress, the blue wave colours, the optimized gradient and an inactive button; otherwise it
     * uses maximum progress, the red colours, the overheated gradient and a button that starts
     * optimization. trashSize is shown exactly as given.
     */
    private final void updateState(boolean isCleaned, String trashSize) {
        String statusText;
        String colorHex;
        int statusColor;
        int waveProgress;
        int backColor;
        int frontColor;

        if (isCleaned) {
            waveProgress = this.getResources().getInteger(R.integer.wave_view_min_progress);
            frontColor = this.getColor(R.color.wavesBlueFrontColor);
            backColor = this.getColor(R.color.wavesBlueBackColor);
            ((ConstraintLayout)this.findCachedView(ViewIds.rootLayout))
                    .setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.bg_gradient_optimized));
            Button alreadyClearBtn = (Button)this.findCachedView(ViewIds.actionButton);
            // In the cleaned look a click only shows a snackbar with the already-cleared message,
            // and it replaces any optimize listener set by an earlier call.
            alreadyClearBtn.setOnClickListener(view -> SnackbarHelper.INSTANCE.showSnackbar(view, this.requireContext(),
                    R.string.already_cleared, R.drawable.ic_junk));
            alreadyClearBtn.setText(this.getString(R.string.empty));
            alreadyClearBtn.setTextColor(this.getColor(R.color.colorGrey));
            alreadyClearBtn.setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.bg_button_regular_inactive));
            statusText = this.getString(R.string.clear);
            colorHex = "#2E6A9D";
        } else {
            waveProgress = this.getResources().getInteger(R.integer.wave_view_max_progress);
            frontColor = this.getColor(R.color.wavesRedFrontColor);
            backColor = this.getColor(R.color.wavesRedBackColor);
            ((ConstraintLayout)this.findCachedView(ViewIds.rootLayout)).setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.bg_gradient_overheated));
            Button optimizeBtn = (Button)this.findCachedView(ViewIds.actionButton);
            // Each updateState call sets the listener again, so the button follows whichever state
            // was painted last.
            optimizeBtn.setOnClickListener(view -> this.optimize());
            optimizeBtn.setText(this.getString(R.string.smart_clean));
            optimizeBtn.setTextColor(this.getColor(R.color.colorWhite));
            optimizeBtn.setBackground(AppCompatResources.getDrawable(this.requireContext(), R.drawable.selector_button_regular));
            statusText = this.getString(R.string.very_trash);
            colorHex = "#F3543B";
        }

        // All five status texts share this one color and statusText, so changing the colors means
        // changing both hex strings.
        statusColor = Color.parseColor(colorHex);
        ((TextView)this.findCachedView(ViewIds.statusTitle)).setTextColor(statusColor);
        ((TextView)this.findCachedView(ViewIds.statusTitle)).setText(statusText);
        ((TextView)this.findCachedView(ViewIds.statusCaption)).setText(statusText);
        ((TextView)this.findCachedView(ViewIds.statusCaption)).setTextColor(statusColor);
        ((TextView)this.findCachedView(ViewIds.statusHeader)).setText(statusText);
        ((TextView)this.findCachedView(ViewIds.statusHeader)).setTextColor(statusColor);
        ((TextView)this.findCachedView(ViewIds.statusLabel)).setText(statusText);
        ((TextView)this.findCachedView(ViewIds.statusLabel)).setTextColor(statusColor);
        ((TextView)this.findCachedView(ViewIds.statusNote)).setText(statusText);
        ((TextView)this.findCachedView(ViewIds.statusNote)).setTextColor(statusColor);
        ((BoostedWaveView)this.findCachedView(ViewIds.waveView)).setProgress(waveProgress);
        ((BoostedWaveView)this.findCachedView(ViewIds.waveView)).setBorderColor(frontColor);
        ((BoostedWaveView)this.findCachedView(ViewIds.waveView)).setFrontWaveColor(frontColor);
        ((BoostedWaveView)this.findCachedView(ViewIds.waveView)).setBehindWaveColor(backColor);
        ((AppCompatImageView)this.findCachedView(ViewIds.waveOutline)).setColorFilter(frontColor);
        ((TextView)this.findCachedView(ViewIds.trashSizeText)).setText(trashSize);
    }

    @Override
    public void clearViews() {
        // Only references are dropped here, and later findCachedView calls repopulate the cache
        // from the current view tree.
        this.viewCache.clear();
    }

    // Looks up a view in the fragment's layout, caching it by id.
    public View findCachedView(int id) {
        // The id is boxed once and reused as the key for both the lookup and the insert.
        Integer key = id;
        View view = viewCache.get(key);
        // A miss covers both an id never looked up and one that earlier came back null, and in
        // both cases the view tree is searched.
        if (view == null) {
            // getView is null when the fragment has no view, such as after onDestroyView, and then
            // nothing is cached.
            view = this.getView();
            if (view != null) {
                view = view.findViewById(id);
                if (view != null) {
                    viewCache.put(key, view);
                    return view;
                }
            }
            // Null results are never stored, so a later call with the same id tries the lookup
            // again.
            return null;
        }
        return view;
    }
}
