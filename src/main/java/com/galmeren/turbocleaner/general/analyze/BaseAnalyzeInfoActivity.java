package com.galmeren.turbocleaner.general.analyze;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.util.b_2;

/**
 * Same injection scheme as BaseAnalyzeActivity, with a no-argument constructor added.
 */
public abstract class BaseAnalyzeInfoActivity extends androidx.appcompat.app.d_2 implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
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
    r(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * The field is volatile, so a thread that skips the lock still sees a fully built manager.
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
      // Set first so that repeated or nested calls inject only once.
      injected = true;
      ((AnalyzeInfoActivityInjector) f()).injectAnalyzeInfoActivity((AnalyzeInfoActivity) z9.d_2.a(this));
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
