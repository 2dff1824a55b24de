package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbls;

/**
 * Configuration of a native ad request for mediation; adds the native options to the common values.
 */
public class NativeMediationConfiguration extends s3.c_2 {
  private final zzbls nativeOptions;

  public NativeMediationConfiguration(
      Context context,
      String serverParameter,
      Bundle mediationExtras,
      Bundle serverExtras,
      boolean isTesting,
      Location location,
      int watermark,
      int taggedForChildDirectedTreatment,
      String authorizedBuyerAgentId,
      String customAdUnit,
      zzbls nativeOptions) {
    // Unlike the banner configuration, the extra value comes last, after customAdUnit; the
    // superclass receives the first ten arguments in the order given.
    super(context, serverParameter, mediationExtras, serverExtras, isTesting, location, watermark,
        taggedForChildDirectedTreatment, authorizedBuyerAgentId, customAdUnit);
    this.nativeOptions = nativeOptions;
  }
}
