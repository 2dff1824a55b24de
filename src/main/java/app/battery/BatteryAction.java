/*
 * Enumerates the actions a battery mode can include, each with a numeric id, a threshold weight
 * summed by BatteryMode.getTotalThreshold and a string resource for its label.
 */
package app.battery;

import com.galmeren.turbocleaner.R;

public enum BatteryAction {
    WIFI(0, 20, R.string.action_wifi),
    Bluetooth(2, 20, R.string.action_bluetooth),
    BackgroundProcess(3, 15, R.string.action_process),
    NetworkOverload(4, 15, R.string.action_internet);

    private final int id;
    private final int threshold;
    private final int labelRes;

    BatteryAction(int id, int threshold, int label) {
        this.id = id;
        this.threshold = threshold;
        this.labelRes = label;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    /**
     * PowerModeStore's custom mode list holds these ids, and BatteryItemWrapper matches against
     * them.
     */
    public final int getId() {
        return id;
    }

    public final int getThreshold() {
        return threshold;
    }
}
