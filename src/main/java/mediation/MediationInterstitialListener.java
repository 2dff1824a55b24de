package mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Receives events from an interstitial mediation adapter.
 */
@Deprecated
public interface MediationInterstitialListener {

  /**
   * Called when the adapter is unable to receive an ad; reports an error code.
   */
  @Deprecated
  void onAdFailedToLoadCode(MediationInterstitialAdapter mediationAdapter, int errorCode);

  /**
   * Failures are reported separately, through either the deprecated integer-code callback or the
   * one taking an error object.
   */
  void l(MediationInterstitialAdapter mediationAdapter);

  void n(MediationInterstitialAdapter mediationAdapter);

  void q(MediationInterstitialAdapter mediationAdapter);

  /**
   * Called when the adapter is unable to receive an ad.
   */
  void onAdLoadFailed(MediationInterstitialAdapter mediationAdapter, h3.a_2 error);
}
