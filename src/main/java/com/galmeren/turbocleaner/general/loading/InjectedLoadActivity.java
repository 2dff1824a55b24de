/*
 * Base for LoadActivity that handles Hilt field injection. Construction registers a
 * context-available listener that triggers inject. inject casts the generated component to
 * LoadActivityInjector and injects this activity. The component comes from an
 * ActivityComponentManager built once under componentLock, so generatedComponent and inject share
 * it.
 */
package com.galmeren.turbocleaner.general.loading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseActivity;
import loading.LoadActivityInjector;
import app.util.Casts;
import app.viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedLoadActivity extends BaseActivity implements GeneratedComponentManager<Object>
{
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so injection happens at most once per instance no matter how often inject is
   * called.
   */
  private boolean injected = false;

  InjectedLoadActivity(@LayoutRes int contentLayoutId)
  {
    super(contentLayoutId);
    setupContextListener();
  }

  private void setupContextListener()
  {

    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(@NonNull Context context)
      {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager()
  {
    if (componentManager == null)
    {
      synchronized (componentLock)
      {
        if (componentManager == null)
        {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply its own manager; it is only called inside the lock in
   * componentManager.
   */
  protected ActivityComponentManager createComponentManager()
  {
    return new ActivityComponentManager(this);
  }

  // Injects the activity only once, when its context first becomes available.
  protected void inject()
  {
    if (! injected)
    {
      // The cast that follows requires the runtime object to be a LoadActivity, or a
      // ClassCastException is thrown.
      injected = true;
      ((LoadActivityInjector) generatedComponent()).injectLoadActivity((LoadActivity) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
