// Stand-in for play-services-ads (com.google.android.gms.ads.LoadAdError): the served 19.0.1 lacks
// the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so this
// folder provides the members the app uses.
package com.google.android.gms.ads;

/** An error reported to an AdLoadCallback when an ad request fails. */
public class LoadAdError extends AdError {
    /**
     * Unlike the library's LoadAdError, this carries no ResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
