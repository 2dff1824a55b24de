/*
 * Gives AnalyzeActivity its Hilt member injection and view-model factory. The constructor
 * registers a listener that runs inject() once a context is available. inject() gets the activity
 * component through componentManager(), casts it to AnalyzeActivityInjector and hands over this
 * instance cast to AnalyzeActivity, so a subclass other than AnalyzeActivity would fail that cast.
 * The manager is built lazily and at most once.
 */
package com.galmeren.turbocleaner.general.analyze;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ads.AdmobInterstitialActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAnalyzeActivity extends AdmobInterstitialActivity implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAnalyzeActivity(int layout) {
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
        // Checked again under the lock so two racing threads cannot both create a manager; the
        // volatile field makes the finished one visible to others.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so any later context callback skips injection.
      injected = true;
      ((AnalyzeActivityInjector) generatedComponent()).injectAnalyzeActivity((AnalyzeActivity) app.util.Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.HiltViewModelFactories.createActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
