/*
 * Pairs a BatteryAction with a mutable selected flag for a selectable list. The nested factory,
 * exposed as the static Companion, builds one wrapper per BatteryAction constant in declaration
 * order. It marks a wrapper selected when that action's id appears in the custom mode items read
 * from PowerModeStore.
 */
package app.battery;

import java.util.ArrayList;
import java.util.List;

import app.power.PowerModeStore;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryItemWrapper {
    public static final BatteryItemFactory Companion =
            new BatteryItemFactory();

    private final BatteryAction item;
    /**
     * This flag is mutable and takes part in equals and hashCode, so a wrapper's hash changes when
     * it is toggled while stored in a hash-based collection.
     */
    private boolean selected;

    public BatteryItemWrapper(BatteryAction item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final BatteryAction getItem() {
        return item;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryItemWrapper)) return false;

        BatteryItemWrapper wrapper = (BatteryItemWrapper) other;
        if (this.item != wrapper.item) return false;
        return this.selected == wrapper.selected;
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BatteryItemWrapper(item=" + item + ", selected=" + selected + ")";
    }

    public static final class BatteryItemFactory {
        private BatteryItemFactory() {
        }

        public final List<BatteryItemWrapper> getAllItems() {
            BatteryAction[] allValues = BatteryAction.values();
            // The store is read once per call, so the wrappers reflect its contents at that moment
            // and later store changes do not update them.
            List<Integer> selectedItems = PowerModeStore.INSTANCE.getCustomModeItems();

            ArrayList<BatteryItemWrapper> result = new ArrayList<>(allValues.length);
            for (BatteryAction value : allValues) {
                // Matching is by id: a stored list of [0, 3] selects WIFI and BackgroundProcess.
                boolean selected = selectedItems.contains(value.getId());
                result.add(new BatteryItemWrapper(value, selected));
            }
            return result;
        }
    }
}
