/*
 * Component entry point ScreenReceiverBase casts to when injecting a ScreenReceiver.
 */
package app.receivers;

public interface ScreenReceiverInjector {
    void inject(ScreenReceiver screenReceiver);
}
