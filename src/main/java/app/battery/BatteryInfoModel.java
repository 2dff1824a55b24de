/*
 * Immutable battery snapshot holding a charge level plus an hours and minutes pair, compared and
 * hashed on all three ints; only the level has a getter.
 */
package app.battery;

public final class BatteryInfoModel {
    private final int level;
    private final int hours;
    private final int minutes;

    public BatteryInfoModel(int level, int hours, int minutes) {
        this.level = level;
        this.hours = hours;
        this.minutes = minutes;
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryInfoModel)) return false;

        BatteryInfoModel batteryInfoModel = (BatteryInfoModel) other;
        if (this.level != batteryInfoModel.level) return false;
        if (this.hours != batteryInfoModel.hours) return false;
        return this.minutes == batteryInfoModel.minutes;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination: level 80, hours 5, minutes 30 gives
        // (80*31+5)*31+30 = 77065.
        int result = this.level;
        result = 31 * result + this.hours;
        return 31 * result + this.minutes;
    }

    @Override
    public String toString() {
        return "BatteryInfoModel(level=" + this.level + ", hours=" + this.hours
                + ", minutes=" + this.minutes + ")";
    }
}
