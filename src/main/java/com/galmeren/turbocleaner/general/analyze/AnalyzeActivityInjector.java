package com.galmeren.turbocleaner.general.analyze;

/**
 * Implemented by the object that generatedComponent() returns in BaseAnalyzeActivity, which casts
 * to this interface before injecting.
 */
public interface AnalyzeActivityInjector {
  void injectAnalyzeActivity(AnalyzeActivity analyzeActivity);
}
