/*
 * Mutable holder for a single selected flag, which defaults to false when built with no argument.
 */
package app.battery;

public final class SelectionState {
    private boolean selected;

    public SelectionState() {
        this(false);
    }

    public SelectionState(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
