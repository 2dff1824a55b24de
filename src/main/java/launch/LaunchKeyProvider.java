/*
 * Supplies the string key under which the launch screen's view model is registered and looked up.
 */
package launch;

public final class LaunchKeyProvider {
  /**
   * Must equal LaunchViewModel's fully qualified name, the key of its entry in the view-model map.
   */
  public static String provide() {
    return "com.galmeren.turbocleaner.general.launch.LaunchViewModel";
  }
}
