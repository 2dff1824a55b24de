// Stand-in for play-services-ads
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener): the served 19.0.1
// lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so
// this folder provides the members the app uses.
package com.google.android.gms.ads.initialization;

/** Called on the main thread once MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
