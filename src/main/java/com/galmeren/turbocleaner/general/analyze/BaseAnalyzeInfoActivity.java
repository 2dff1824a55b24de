/*
 * Hilt base for AnalyzeInfoActivity, with a no-argument constructor and a layout constructor that
 * both register a context-available listener calling inject(). inject() does its work once per
 * instance: it takes the generated component from the lazily created ActivityComponentManager,
 * casts it to AnalyzeInfoActivityInjector and injects this instance as AnalyzeInfoActivity. A
 * subclass of any other type would fail that cast.
 */
package com.galmeren.turbocleaner.general.analyze;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAnalyzeInfoActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAnalyzeInfoActivity() {
    super();
    setupInjection();
  }

  BaseAnalyzeInfoActivity(int layout) {
    super(layout);
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable so a subclass can supply another manager; it is called under componentLock at most
   * once.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AnalyzeInfoActivityInjector) generatedComponent()).injectAnalyzeInfoActivity((AnalyzeInfoActivity) app.util.Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed to Hilt's helper, which builds the factory this
    // activity hands out to view-model lookups.
    return app.viewmodel.HiltViewModelFactories.createActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
