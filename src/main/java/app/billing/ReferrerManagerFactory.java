/*
 * Creates a new ReferrerManager for the given context each time it is called.
 */
package app.billing;

import android.content.Context;

import app.bluetooth.model.ReferrerManager;

public final class ReferrerManagerFactory {
  public static ReferrerManager provideReferrerManager(BillingModule module, Context context) {
    return new ReferrerManager(context);
  }
}
