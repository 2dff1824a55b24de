/*
 * Creates a new CleanupUseCase that sends its post-back requests through the given
 * PurchaseRepository.
 */
package app.billing;

import cleanup.CleanupUseCase;
import purchases.PurchaseRepository;

public final class CleanupUseCaseFactory {
  public static CleanupUseCase provideCleanupUseCase(BillingModule module, PurchaseRepository purchaseRepository) {
    return new CleanupUseCase(purchaseRepository);
  }
}
