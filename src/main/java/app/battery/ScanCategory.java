/*
 * Lists four kinds of scan: memory, junk files, processor and battery.
 */
package app.battery;

public enum ScanCategory {
    RAM,
    JUNK,
    CPU,
    BATTERY
}
