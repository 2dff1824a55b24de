package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Configuration of a banner ad request for mediation; adds the ad size to the common values.
 */
public class BannerMediationConfiguration extends s3.c_2 {
  private final h3.g_2 adSize;

  public BannerMediationConfiguration(
      Context context,
      String serverParameter,
      Bundle mediationExtras,
      Bundle serverExtras,
      boolean isTesting,
      Location location,
      int watermark,
      int taggedForChildDirectedTreatment,
      String authorizedBuyerAgentId,
      h3.g_2 adSize,
      String customAdUnit) {
    // The constructor takes adSize before customAdUnit, but the superclass call skips it, so the
    // remaining ten arguments keep their received order.
    super(context, serverParameter, mediationExtras, serverExtras, isTesting, location, watermark,
        taggedForChildDirectedTreatment, authorizedBuyerAgentId, customAdUnit);
    this.adSize = adSize;
  }
}
