/*
 * Lets TurboAppBase inject TurboApp's fields through the root component.
 */
package app.di;

import com.galmeren.turbocleaner.TurboApp;

public interface ApplicationInjector {
  void injectApplication(TurboApp turboApp);
}
