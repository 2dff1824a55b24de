/*
 * Answers two separate questions about a runtime permission: whether the system currently grants
 * it, and whether the app has recorded asking for it, a flag kept in SharedPrefs under the
 * permission string itself.
 */
package app.bluetooth.model;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {

    private final Context appContext;
    private final SharedPrefs sharedPrefs;

    public PermissionHelper(
            Context appContext,
            SharedPrefs sharedPrefs
    ) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.appContext = appContext;
        this.sharedPrefs = sharedPrefs;
    }

    public final boolean wasPermissionNeverRequested(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Negates the flag that markPermissionRequested writes as true under this same key.
        return !sharedPrefs.getBoolean(permission);
    }

    public final boolean isPermissionGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        return ContextCompat.checkSelfPermission(appContext, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void markPermissionRequested(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        sharedPrefs.putBoolean(permission, true);
    }
}
