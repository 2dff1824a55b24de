package mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/**
 * Receives events from a native mediation adapter.
 */
@Deprecated
public interface MediationNativeListener {

    void b(MediationNativeAdapter mediationAdapter);

    /**
     * The event name comes after the ad object here, unlike the banner listener's onAppEvent.
     */
    void onAppEventReceived(MediationNativeAdapter mediationAdapter, k3.e_2 e_2, String eventName);

    void f(MediationNativeAdapter mediationAdapter);

    /**
     * This passes a k3.e_2, while onAdMapped passes a NativeAdMapper instead.
     */
    void onAdLoaded(MediationNativeAdapter mediationAdapter, k3.e_2 e_2);

    /**
     * Called when an ad request failed.
     */
    void onAdFailedToLoad(MediationNativeAdapter mediationAdapter, h3.a_2 error);

    void k(MediationNativeAdapter mediationAdapter);

    void p(MediationNativeAdapter mediationAdapter);

    /** Called when an ad was received and mapped by the given mediation adapter. */
    void onAdMapped(final MediationNativeAdapter mediationAdapter, final NativeAdMapper unifiedNativeAdMapper);
}
