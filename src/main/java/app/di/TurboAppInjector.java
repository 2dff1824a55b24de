/*
 * Static setters that write TurboApp's billingProvider and workScheduler fields; injectTurboApp in
 * DaggerAppComponent calls both.
 */
package app.di;

import com.galmeren.turbocleaner.TurboApp;

import app.billing.BillingProvider;
import app.bluetooth.model.WorkScheduler;

public final class TurboAppInjector {
  public static void setAppCache(TurboApp instance, BillingProvider appCache) {
    instance.billingProvider = appCache;
  }

  public static void setWorkScheduler(TurboApp instance, WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}
