// Stand-in for play-services-ads (com.google.android.gms.ads.FullScreenContentCallback): the
// served 19.0.1 lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback) the
// app calls, so this folder provides the members the app uses.
package com.google.android.gms.ads;

/** Events of a full-screen ad, called on the main thread. */
public abstract class FullScreenContentCallback {
    /** show() was called on an ad that had already been shown. */
    public static final int ERROR_CODE_AD_REUSED = 1;
    /** The app (the activity passed to show()) is not in the foreground. */
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    /**
     * Unlike the library's class, there is no onAdImpression or onAdClicked here.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
