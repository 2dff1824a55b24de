package firebase;

import j6.d_2;

import oa.k_2;

public final class FirebaseAppKt {
    /**
     * Shorthand for [FirebaseApp.getInstance].
     */
    public static final d_2 getApp(s7.a_2 $this$app) {
        // The receiver is only passed to k_2.f; the result does not depend on it.
        k_2.f($this$app, "$this$app");
        d_2 instance = d_2.k();
        k_2.b(instance, "FirebaseApp.getInstance()");
        return instance;
    }
}
