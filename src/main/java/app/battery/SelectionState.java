package app.battery;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable selection flag. It defaults to false when none is given.
 */
public final class SelectionState {
    private boolean selected;

    public SelectionState() {
        this(false, 1, null);
    }

    public SelectionState(boolean selected) {
        this.selected = selected;
    }

    /**
     * When bit 0 of mask is set the argument was omitted, and false is used instead.
     */
    public SelectionState(boolean selected, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : selected);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
