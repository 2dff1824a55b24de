package com.galmeren.turbocleaner.general.appmanager;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.ads.BaseActivity;
import di.AppManagerActivityInjector;

import app.util.b_2;

/**
 * Same injection scheme as the analyze base activities, but it casts to
 * AppManagerActivityInjector.
 */
public abstract class BaseAppManagerActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAppManagerActivity(int layout) {
    super(layout);
    setupInjection();
  }

  private void setupInjection() {
    r(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Lazily created once under componentLock; the volatile field makes the unlocked fast path safe
   * to read.
   */
  public final dagger.hilt.android.internal.managers.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so the injection happens at most once.
      injected = true;
      ((AppManagerActivityInjector) f()).injectAppManagerActivity((AppManagerActivity) z9.d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  @Override
  public l0_2.b_2 t() {
    return x9.a_2.a(
        this, super.t());
  }
}
