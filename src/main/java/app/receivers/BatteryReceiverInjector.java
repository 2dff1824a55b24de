/*
 * Component entry point BatteryReceiverBase casts to when injecting a BatteryReceiver.
 */
package app.receivers;

public interface BatteryReceiverInjector {
    void inject(BatteryReceiver batteryReceiver);
}
