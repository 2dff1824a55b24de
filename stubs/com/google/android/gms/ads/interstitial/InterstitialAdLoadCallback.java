// Stand-in for play-services-ads
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback): the served 19.0.1 lacks
// the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so this
// folder provides the members the app uses.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
