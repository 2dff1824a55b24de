// Stand-in for play-services-ads (com.google.android.gms.ads.interstitial.InterstitialAd): the
// served 19.0.1 lacks this interstitial API (InterstitialAd.load / FullScreenContentCallback) that
// the app calls, so this folder provides the members the app uses. No network is used: a load
// with a valid request delivers an ad, and show() reports the ad as shown and then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad for one ad unit, shown at most once. */
public class InterstitialAd {
    private static final String SDK_DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad for the unit; the callback is called on the main thread after this call
     * returns. An empty unit id fails with ERROR_CODE_INVALID_REQUEST.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(adUnitId)) {
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(
                    AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id.", SDK_DOMAIN)));
            return;
        }
        // Unlike the library, the context and the request are ignored, and any non-empty unit id
        // gets an ad straight away, with no network.
        InterstitialAd ad = new InterstitialAd(adUnitId);
        main.post(() -> loadCallback.onAdLoaded(ad));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Shows the ad over the activity. The events go, after this call returns, to the callback set
     * on the ad at that time: shown then dismissed, or a failure if the ad was already shown or
     * the activity is going away.
     */
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> failToShow(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                    "The ad has already been shown."));
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            main.post(() -> failToShow(FullScreenContentCallback.ERROR_CODE_APP_NOT_FOREGROUND,
                    "The ad can not be shown when app is not in foreground."));
            return;
        }
        shown = true;
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        // Unlike the library, which keeps the ad on screen until the user closes it, nothing is
        // drawn and the dismissal is posted right after the shown event, with no impression or
        // click events.
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private void failToShow(int code, String message) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(code, message, SDK_DOMAIN));
        }
    }
}
