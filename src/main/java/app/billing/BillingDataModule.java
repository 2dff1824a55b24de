/*
 * Wraps the given settings config in a new PurchaseRepository; every call builds another instance.
 */
package app.billing;

import purchases.PurchaseRepository;
import settings.SettingsHolder;

public final class BillingDataModule {
  public static PurchaseRepository providePurchaseRepository(SettingsHolder.Config config) {
    return new PurchaseRepository(config);
  }
}
