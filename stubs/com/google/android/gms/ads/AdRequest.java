// Stand-in for play-services-ads (com.google.android.gms.ads.AdRequest): the served 19.0.1 lacks
// the interstitial API (InterstitialAd.load / FullScreenContentCallback) the app calls, so this
// folder provides the members the app uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** An ad request; it carries no targeting here. */
public class AdRequest {
    /** The request was invalid, for example the ad unit id was empty. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /**
     * Whether this device is one of the test devices of MobileAds' request configuration. The
     * device id is derived as the SDK does: the upper-case MD5 hex of Settings.Secure.ANDROID_ID
     * ("emulator" when the device has none).
     */
    public boolean isTestDevice(Context context) {
        return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(deviceId(context));
    }

    static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike the library's builder, this one takes no keywords, content URL or network extras;
     * build() always gives an empty request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
