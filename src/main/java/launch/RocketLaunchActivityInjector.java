/*
 * Declares the member-injection entry point for the rocket launch screen; the activity component
 * implements it.
 */
package launch;

import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;

/**
 * InjectedLaunchActivity casts its activity component to this interface before injecting.
 */
public interface RocketLaunchActivityInjector {
  void injectRocketLaunchActivity(RocketLaunchActivity rocketLaunchActivity);
}
