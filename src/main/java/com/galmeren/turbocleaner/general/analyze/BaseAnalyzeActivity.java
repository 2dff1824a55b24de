package com.galmeren.turbocleaner.general.analyze;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.ads.InterstitialActivity;

import app.util.b_2;

/**
 * The injection set-up here matches BaseAnalyzeInfoActivity and BaseAppManagerActivity, so a
 * change to one likely belongs in all three.
 */
public abstract class BaseAnalyzeActivity extends InterstitialActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseAnalyzeActivity(int layout) {
    super(layout);
    // The listener is registered in the constructor, so it is in place before any lifecycle
    // callback runs.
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
   * Double-checked locking on a volatile field, so createComponentManager runs at most once per
   * instance even with concurrent callers.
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
      // The flag is set before injecting, so a second callback or a nested call does not inject
      // twice.
      injected = true;
      ((AnalyzeActivityInjector) f()).injectAnalyzeActivity((AnalyzeActivity) z9.d_2.a(this));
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
