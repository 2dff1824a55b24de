/*
 * Collects string key-value pairs in one Bundle, which is handed out as analytics event
 * parameters.
 */
package app.analytics;

import android.os.Bundle;

public final class AnalyticsParams {

    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void putString(String key, String value) {
        this.bundle.putString(key, value);
    }
}
