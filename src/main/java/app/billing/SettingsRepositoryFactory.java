/*
 * Returns a fresh SettingsHolder.Config built with its no-argument constructor.
 */
package app.billing;

import settings.SettingsHolder;

public final class SettingsRepositoryFactory {
  public static SettingsHolder.Config provideConfig() {
    return new SettingsHolder.Config();
  }
}
