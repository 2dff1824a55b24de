/*
 * One-method interface through which the implementing component fills the given
 * AddRemoveReceiver's injected members.
 */
package app.receivers;

/**
 * Lets the Hilt component supply the AddRemoveReceiver its dependencies.
 */
public interface AddRemoveReceiverInjector {
    void inject(AddRemoveReceiver addRemoveReceiver);
}
