// Stand-in for play-services-ads (com.google.android.gms.ads.initialization.InitializationStatus):
// the served 19.0.1 lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback)
// the app calls, so this folder provides the members the app uses.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** States of all adapters, keyed by adapter class name. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
