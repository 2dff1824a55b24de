/*
 * Declares the member-injection entry point that the loading screen's component implements.
 */
package loading;

import com.galmeren.turbocleaner.general.loading.LoadActivity;

/**
 * InjectedLoadActivity casts its activity component to this interface before injecting.
 */
public interface LoadActivityInjector {
  void injectLoadActivity(LoadActivity loadActivity);
}
