// Stand-in for play-services-ads (com.google.android.gms.ads.MobileAds): the served 19.0.1 lacks
// the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so this
// folder provides the members the app uses. There is no network and no mediation here: the one
// adapter is the SDK's own, which is ready as soon as initialization has run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MobileAds {
    /** Name under which the SDK reports its own adapter. */
    static final String SDK_ADAPTER = "com.google.android.gms.ads.MobileAds";

    private static final Object lock = new Object();
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * The listener gets the adapter states on the main thread after this call returns.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the library, the context is ignored and no adapter is started; the listener
        // always gets exactly one READY entry, for the SDK's own adapter.
        final Map<String, AdapterStatus> statusMap = new LinkedHashMap<>();
        statusMap.put(SDK_ADAPTER, new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return State.READY;
            }
        });
        final Map<String, AdapterStatus> adapterStatusMap = Collections.unmodifiableMap(statusMap);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return adapterStatusMap;
            }
        }));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        synchronized (lock) {
            requestConfiguration = configuration;
        }
    }

    public static RequestConfiguration getRequestConfiguration() {
        synchronized (lock) {
            return requestConfiguration;
        }
    }
}
