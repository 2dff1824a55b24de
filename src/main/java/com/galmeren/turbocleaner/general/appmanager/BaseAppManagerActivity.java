/*
 * Base of AppManagerActivity that hooks Hilt injection into the activity lifecycle. Its layout
 * constructor adds a listener so that, when a context becomes available, inject() casts the
 * generated component to AppManagerActivityInjector and passes this activity. The injected flag
 * confines that to one call even if the listener fires again. The component comes from an
 * ActivityComponentManager made on first use with double-checked locking.
 */
package com.galmeren.turbocleaner.general.appmanager;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseActivity;
import appmanager.AppManagerActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAppManagerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAppManagerActivity(int layout) {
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

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before injecting, so a re-entrant or repeated call returns without
      // injecting twice.
      injected = true;
      ((AppManagerActivityInjector) generatedComponent()).injectAppManagerActivity((AppManagerActivity) app.util.Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), so the first one also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.HiltViewModelFactories.createActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
