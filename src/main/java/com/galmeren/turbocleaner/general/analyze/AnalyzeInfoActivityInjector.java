package com.galmeren.turbocleaner.general.analyze;

/**
 * BaseAnalyzeInfoActivity casts the object from generatedComponent() to this interface, so that
 * object must implement it.
 */
public interface AnalyzeInfoActivityInjector {
  void injectAnalyzeInfoActivity(AnalyzeInfoActivity analyzeInfoActivity);
}
