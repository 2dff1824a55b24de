/*
 * Each call makes a new RemoteConfigManager, which reapplies its settings to the one shared
 * FirebaseRemoteConfig.
 */
package app.billing;

import app.bluetooth.model.RemoteConfigManager;

public final class RemoteConfigFactory {
  public static RemoteConfigManager provideRemoteConfig(BillingModule module) {
    return new RemoteConfigManager();
  }
}
