package firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAppKt {
    /**
     * Shorthand for [FirebaseApp.getInstance].
     */
    public static final FirebaseApp getApp(Firebase firebase) {
        // The receiver is only null-checked by Intrinsics; the result does not depend on it.
        Intrinsics.checkNotNullParameter(firebase, "firebase");
        return FirebaseApp.getInstance();
    }
}
