/*
 * Declares the member-injection entry point for the optimization screen; the activity component
 * implements it.
 */
package optimization;

import com.galmeren.turbocleaner.general.optimization.OptimizationActivity;

/**
 * InjectedOptimizationActivity casts its activity component to this interface before injecting.
 */
public interface OptimizationActivityInjector {
  void injectOptimizationActivity(OptimizationActivity optimizationActivity);
}
