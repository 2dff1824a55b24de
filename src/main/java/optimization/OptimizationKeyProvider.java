/*
 * Supplies the map key for OptimizationViewModel as plain text, so renaming or moving that class
 * needs a change here too.
 */
package optimization;

public final class OptimizationKeyProvider {
  /**
   * Must equal OptimizationViewModel's fully qualified name, the key of its entry in the
   * view-model map.
   */
  public static String provide() {
    return "com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel";
  }
}
