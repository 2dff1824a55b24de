/*
 * Returns a new AdRequest with nothing added to the builder, built afresh on each call.
 */
package app.billing;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerFactory {
  /**
   * The one ad request that every interstitial view model loads its ad with.
   */
  public static AdRequest provideAdRequest() {
    return new AdRequest.Builder().build();
  }
}
