// Stand-in for play-services-ads (com.google.android.gms.ads.AdLoadCallback): the served 19.0.1
// lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so
// this folder provides the members the app uses.
package com.google.android.gms.ads;

/** Receives the result of an ad load; both methods are called on the main thread. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
