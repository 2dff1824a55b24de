package app.settings;

import org.json.JSONObject;

import common.SettingsRepository;
import q6.Logger;

/**
 * Parses {@link JSONObject} settings data into a {@link Settings} object.
 */
public class SettingsParser {
  private final SettingsRepository store;

  SettingsParser(SettingsRepository store) {
    this.store = store;
  }

  /**
   * Only version 3 has its own transform. Any other number is logged and mapped to default values
   * rather than failing.
   */
  private static SettingsTransform selectTransform(int version) {
    switch (version) {
      case 3:
        return new SettingsV3Transform();
      default:
        Logger.f()
            .d(
                "Could not determine SettingsJsonTransform for settings version "
                    + version
                    + ". Using default settings values.");
        return new DefaultSettingsTransform();
    }
  }

  /**
   * A missing or non-integer "settings_version" makes getInt throw a JSONException, which reaches
   * the caller unchanged.
   */
  public Settings parse(JSONObject json) {
    try {
      final int settingsVersion = json.getInt("settings_version");
      return selectTransform(settingsVersion).buildFromJson(store, json);
    } catch (Throwable thrown) {
      // Rethrows the original throwable as is, not wrapped, so callers see the same exception
      // type.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows checked exceptions such as JSONException without declaring them. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
