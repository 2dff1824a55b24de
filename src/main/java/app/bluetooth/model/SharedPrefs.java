/*
 * Wraps one private SharedPreferences file with typed accessors for the subscription flag, the
 * last screen-off time and the referrer state. Reads fall back to false, 0 or null for keys never
 * written. Every write uses apply, which updates the in-memory values at once and reaches disk
 * later.
 */
package app.bluetooth.model;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's flags in one SharedPreferences file. Every instance reads and writes the same file.
 */
public final class SharedPrefs {
    private static final String PREFS_NAME = "turbo_prefs";
    private static final String KEY_SUBSCRIBED = "is_subscribed";
    private static final String KEY_LAST_SCREEN_OFF_TIME = "last_screen_off_time";
    private static final String KEY_REFERRER_SENT = "is_referrer_sent";
    private static final String KEY_REFERRER = "install_referrer";

    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        // A null context throws here, before any preferences are opened.
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(String key) {
        // Any key may be passed, and one never written reads false, so a fresh install counts as
        // not subscribed and with no referrer sent.
        return preferences.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        // apply returns before the write is on disk and reports no disk error; readers in this
        // process already see the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The only writer of the subscribed flag; BillingProvider calls it from the purchase checks.
     */
    public final void setSubscribed(boolean subscribed) {
        putBoolean(KEY_SUBSCRIBED, subscribed);
    }

    /**
     * A subscription removes the ads.
     */
    public final boolean isAdsRemoved() {
        return getBoolean(KEY_SUBSCRIBED);
    }

    /**
     * Reads the same subscribed flag as isAdsRemoved.
     */
    public final boolean shouldSkipAds() {
        return getBoolean(KEY_SUBSCRIBED);
    }

    /**
     * 0 until a screen-off time has been stored.
     */
    public final long getLastScreenOffTime() {
        return preferences.getLong(KEY_LAST_SCREEN_OFF_TIME, 0L);
    }

    public final void setLastScreenOffTime(long time) {
        preferences.edit().putLong(KEY_LAST_SCREEN_OFF_TIME, time).apply();
    }

    public final boolean isReferrerSent() {
        return getBoolean(KEY_REFERRER_SENT);
    }

    public final void setReferrerSent(boolean sent) {
        putBoolean(KEY_REFERRER_SENT, sent);
    }

    /**
     * Null if no referrer has been saved.
     */
    public final String getSavedReferrer() {
        // Returns null both when nothing was saved and when null was saved, because putString with
        // a null value removes the key.
        return preferences.getString(KEY_REFERRER, null);
    }

    public final void saveReferrer(String referrer) {
        preferences.edit().putString(KEY_REFERRER, referrer).apply();
    }
}
