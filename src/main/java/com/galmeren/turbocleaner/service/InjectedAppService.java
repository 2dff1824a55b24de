/*
 * Base for AppService that injects its dependencies through a Hilt service component. onCreate
 * calls inject before super.onCreate. inject gets the component from a ServiceComponentManager
 * created lazily under a lock and passes the service to injectAppService. The injected flag stops
 * later calls from injecting again.
 */
package com.galmeren.turbocleaner.service;

import android.app.Service;

import app.util.Casts;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedAppService extends Service implements GeneratedComponentManager<Object>
{
  /**
   * Volatile for the double-checked creation in componentManager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  InjectedAppService()
  {
  }

  public final ServiceComponentManager componentManager()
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

  protected ServiceComponentManager createComponentManager()
  {
    return new ServiceComponentManager(this);
  }

  // Injects the service only once, before it is created.
  protected void inject()
  {
    if (! injected)
    {
      injected = true;
      ((AppServiceInjector) generatedComponent()).injectAppService((AppService) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate()
  {
    // Injection comes before super.onCreate, so dependencies are set during creation.
    inject();
    super.onCreate();
  }
}
