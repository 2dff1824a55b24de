/*
 * Supplies the view model's fully qualified class name as a fixed string.
 */
package paywall;

public final class PremiumViewModelClassName {
  public static String getViewModelClassName() {
    return "com.galmeren.turbocleaner.general.premium.PremiumViewModel";
  }
}
