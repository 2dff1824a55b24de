package firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAppKt {
    /**
     * Shorthand for [FirebaseApp.getInstance].
     */
    public static final FirebaseApp getApp(Firebase $this$app) {
        // The receiver is only null-checked by Intrinsics; the result does not depend on it.
        Intrinsics.checkNotNullParameter($this$app, "$this$app");
        FirebaseApp instance = FirebaseApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseApp.getInstance()");
        return instance;
    }
}
