package app.settings;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.settings.Settings;

/** Supplier of {@link Settings} models. */
public interface SettingsSource {
  /** Returns a {@link Task} that resolves to the settings. */
  Task<Settings> observeSettings();

  /** Returns the settings. */
  Settings currentSettings();
}
