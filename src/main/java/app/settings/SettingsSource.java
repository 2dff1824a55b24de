package app.settings;

import d5.Task;

/** Supplier of {@link Settings} models. */
public interface SettingsSource {
  /** Returns a {@link Task} that resolves to the settings. */
  Task<Settings> observeSettings();

  /** Returns the settings. */
  Settings currentSettings();
}
