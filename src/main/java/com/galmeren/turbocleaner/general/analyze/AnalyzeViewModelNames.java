/*
 * Returns AnalyzeViewModel's fully qualified class name as a constant string.
 */
package com.galmeren.turbocleaner.general.analyze;

public final class AnalyzeViewModelNames {
  public static String getViewModelClassName() {
    return "com.galmeren.turbocleaner.general.analyze.AnalyzeViewModel";
  }
}
