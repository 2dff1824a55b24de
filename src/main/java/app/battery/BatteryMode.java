/*
 * Defines three battery saving modes, each with a label and icon resource, a fixed list of
 * BatteryActions and a mutable selected flag that starts true only for MEDIUM. A mode's total
 * threshold is the sum of its actions' thresholds. Its description joins their localized labels,
 * and its time offset is a fixed string per mode.
 */
package app.battery;

import android.content.Context;

import com.galmeren.turbocleaner.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public enum BatteryMode {
    NORMAL(R.string.battery_mode_normal, R.drawable.ic_mode_usual, false,
            CollectionsKt.listOf(BatteryAction.Bluetooth, BatteryAction.NetworkOverload)),
    MEDIUM(R.string.battery_mode_medium, R.drawable.ic_mode_medium, true,
            CollectionsKt.listOf(BatteryAction.Bluetooth, BatteryAction.BackgroundProcess, BatteryAction.NetworkOverload)),
    /**
     * Takes every BatteryAction in declaration order, so a constant added to BatteryAction also
     * joins FULL.
     */
    FULL(R.string.battery_mode_full, R.drawable.ic_mode_full, false,
            ArraysKt.toList(BatteryAction.values()));

    private final int labelRes;
    private final int iconRes;
    private final List<BatteryAction> items;

    /**
     * Enum constants are singletons, so this flag is process-wide state shared by every user of
     * the mode.
     */
    private boolean selected;

    BatteryMode(int labelRes, int iconRes, boolean selected, List<BatteryAction> actions) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.selected = selected;
        this.items = actions;
    }

    public final String getTimeOffset() {
        switch (this) {
            case NORMAL:
                return "+0h";
            case MEDIUM:
                return "+12h";
            case FULL:
                return "+24h";
            default:
                // Reached only if a constant is added to the enum without a matching case.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getTotalThreshold() {
        // NORMAL sums Bluetooth 20 and NetworkOverload 15 to 35; FULL sums 20+20+15+15 to 70.
        int sum = 0;
        for (BatteryAction batteryAction : items) {
            sum += batteryAction.getThreshold();
        }
        return sum;
    }

    public final String describeItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Default prefix, postfix, limit and truncation of joinToString
        return CollectionsKt.joinToString(this.items, ", ", "", "", -1, "...",
                new ItemLabelFunction(context));
    }

    public final List<BatteryAction> getItems() {
        return this.items;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
