// Stand-in for play-services-ads (com.google.android.gms.ads.initialization.AdapterStatus): the
// served 19.0.1 lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback) the
// app calls, so this folder provides the members the app uses.
package com.google.android.gms.ads.initialization;

/** Initialization state of one ad adapter. */
public interface AdapterStatus {
    /**
     * Unlike the library, there is no getDescription or getLatency.
     */
    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
