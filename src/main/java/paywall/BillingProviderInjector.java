/*
 * Assigns the given provider straight to the fragment's public billingProvider field.
 */
package paywall;

import app.billing.BillingProvider;

public final class BillingProviderInjector {
    public static void injectBillingProvider(PremiumFragment fragment, BillingProvider provider) {
        fragment.billingProvider = provider;
    }
}
