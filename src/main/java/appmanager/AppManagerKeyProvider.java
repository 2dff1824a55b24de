/*
 * The key is a string literal, so moving or renaming the view model class leaves this value stale
 * without any compile error.
 */
package appmanager;

public final class AppManagerKeyProvider {
  /**
   * Must equal AppManagerViewModel's fully qualified name, the key of its entry in the view-model
   * map.
   */
  public static String provide() {
    return "com.galmeren.turbocleaner.general.appmanager.AppManagerViewModel";
  }
}
