/*
 * Shows battery modes and keeps the selection in two places that must agree: each BatteryMode's
 * selected flag, which rows read when bound, and a LiveData of the selected mode. After
 * construction, selectPosition is the only path that changes them; BatteryScrollListener calls it
 * when the list settles.
 */
package list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.BatteryMode;

import com.galmeren.turbocleaner.R;

import java.util.List;

/**
 * The battery modes as a horizontal list; exactly one mode is selected at a time.
 */
public final class BatteryAdapter extends RecyclerView.Adapter<BatteryAdapter.ModeViewHolder> {
    /**
     * The list is kept, not copied, so the adapter writes the selected flags into the caller's
     * BatteryMode objects.
     */
    private final List<BatteryMode> modes;
    private final MutableLiveData<BatteryMode> selectedLiveData;

    /**
     * Starts on the mode whose selected flag is set (MEDIUM unless changed), or the first mode.
     */
    public BatteryAdapter(List<BatteryMode> modes) {
        this.modes = modes;
        // An empty list throws here, so at least one mode is required.
        BatteryMode selected = modes.get(0);
        for (BatteryMode mode : modes) {
            if (mode.isSelected()) {
                selected = mode;
                break;
            }
        }
        // This pass clears every other flag, so of several flagged modes only the first stays
        // selected: flags false, true, true end as false, true, false.
        for (BatteryMode mode : modes) {
            mode.setSelected(mode == selected);
        }
        selectedLiveData = new MutableLiveData<>(selected);
    }

    public BatteryMode getSelected() {
        return selectedLiveData.getValue();
    }

    public LiveData<BatteryMode> getSelectedLiveData() {
        return selectedLiveData;
    }

    /**
     * Selects the mode at this position. Selecting the mode that is already selected changes
     * nothing and emits nothing.
     */
    public void selectPosition(int position) {
        BatteryMode mode = modes.get(position);
        if (mode != getSelected()) {
            for (BatteryMode each : modes) {
                each.setSelected(each == mode);
            }
            // Every row is rebound, since both the old and the new selection change look.
            notifyDataSetChanged();
            // setValue must run on the main thread, and it notifies observers only after the flags
            // have changed.
            selectedLiveData.setValue(mode);
        }
    }

    public static final class ModeViewHolder extends RecyclerView.ViewHolder {
        public ModeViewHolder(View view) {
            super(view);
        }

        /**
         * An unselected mode is drawn faded.
         */
        public void bind(BatteryMode mode) {
            ((ImageView) itemView.findViewById(R.id.ivModeIcon)).setImageResource(mode.getIconRes());
            ((TextView) itemView.findViewById(R.id.tvModeLabel)).setText(mode.getLabelRes());
            itemView.setSelected(mode.isSelected());
            // Both alphas are set explicitly so a recycled view never keeps the alpha of the mode
            // it showed before.
            itemView.setAlpha(mode.isSelected() ? 1f : 0.4f);
        }
    }

    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_battery_mode, parent, false);
        return new ModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModeViewHolder holder, int position) {
        holder.bind(modes.get(position));
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }
}
