/*
 * Base Application that owns the root component and injects TurboApp at startup. Its component
 * manager builds the component through DaggerAppComponent's builder with a context module wrapping
 * this application, creating it on the first generatedComponent() call and reusing it after that.
 */
package app.di;

import android.app.Application;

import com.galmeren.turbocleaner.TurboApp;

import app.util.Casts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class TurboAppBase extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .setAppModule(new ApplicationContextModule(TurboAppBase.this))
          .build();
				}
      });

  /**
   * Set before injecting, so a repeated onCreate or injectIfNecessary call does nothing.
   */
  private boolean injected = false;

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
		((ApplicationInjector) generatedComponent()).injectApplication(((TurboApp) Casts.cast(this)));
		}
	}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so TurboApp's injected fields are set by the time
    // Application.onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }
}
