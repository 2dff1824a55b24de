package mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/**
 * Receives events from a banner mediation adapter.
 */
@Deprecated
public interface MediationBannerListener {

    /**
     * Every callback takes the adapter that raised the event as its first argument, so one
     * listener can tell several adapters apart.
     */
    void a(MediationBannerAdapter adapter);

    void d(MediationBannerAdapter adapter);

    void h(MediationBannerAdapter adapter);

    /**
     * Called when the ad could not be loaded.
     */
    void onAdFailedToLoad(MediationBannerAdapter adapter, h3.a_2 error);

    void m(MediationBannerAdapter adapter);

    /**
     * Called when an app event was received from the ad network.
     *
     * @param name event name
     * @param info event data
     */
    void onAppEvent(MediationBannerAdapter mediationAdapter, String name, String info);
}
