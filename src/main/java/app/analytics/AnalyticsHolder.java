/*
 * Lazily builds one shared FirebaseAnalytics from the default Firebase app's application context
 * and returns that same instance on every call.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.ktx.Firebase;
import firebase.FirebaseAppKt;

public final class AnalyticsHolder {
    private static volatile FirebaseAnalytics instance = null;
    private static final Object lock = new Object();

    public static final FirebaseAnalytics getFirebaseAnalytics(Firebase appScope) {
        if (instance == null) {
            synchronized (lock) {
                // Rechecked under the lock, so threads that waited behind the first initialiser
                // reuse its instance instead of building another.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseAppKt.getApp(Firebase.INSTANCE).getApplicationContext());
                }
            }
        }
        return instance;
    }
}
