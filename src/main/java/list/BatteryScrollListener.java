/*
 * Connects a snapping list to BatteryAdapter: when scrolling stops it asks the SnapHelper which
 * row is snapped and selects that row's position. The layout manager must be the one the list
 * uses, since the position is read from it.
 */
package list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Selects the mode the snap helper has centred once the list stops scrolling.
 */
public final class BatteryScrollListener extends RecyclerView.OnScrollListener {
    private final SnapHelper snapHelper;
    private final LinearLayoutManager layoutManager;
    private final BatteryAdapter adapter;

    public BatteryScrollListener(SnapHelper snapHelper, LinearLayoutManager layoutManager, BatteryAdapter adapter) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only at IDLE skips the modes passed during a fling; settling on the current mode
        // emits nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // No view is found only when the list has no items laid out.
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                adapter.selectPosition(layoutManager.getPosition(snapView));
            }
        }
    }
}
