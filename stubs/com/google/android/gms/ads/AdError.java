// Stand-in for play-services-ads (com.google.android.gms.ads.AdError): the served 19.0.1 lacks the
// interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so this folder
// provides the members the app uses.
package com.google.android.gms.ads;

/** An error reported while loading or showing an ad. */
public class AdError {
    private final int code;
    private final String message;
    /** Which component raised the error. */
    private final String domain;

    /**
     * Unlike the library's AdError, this has no getDomain getter for domain.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
