// Stand-in for play-services-ads (com.google.android.gms.ads.RequestConfiguration): the served
// 19.0.1 lacks the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app
// calls, so this folder provides the members the app uses.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Global settings for every ad request, kept by MobileAds.setRequestConfiguration. */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    /** Device ids (upper-case MD5 hex of the device's ANDROID_ID) that get test ads. */
    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    /**
     * Unlike the library's builder, only test device ids can be set; there are no content-rating
     * or child-directed settings.
     */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            if (testDeviceIds != null) {
                this.testDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
