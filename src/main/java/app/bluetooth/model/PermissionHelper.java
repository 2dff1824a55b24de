package app.bluetooth.model;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks two separate things: whether the app has recorded asking for a permission, and whether
 * the system has granted it.
 */
public final class PermissionHelper {

    private final Context appContext;
    private final SharedPrefs sharePreferencesManager;

    public PermissionHelper(
            Context appContext,
            SharedPrefs sharePreferencesManager
    ) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(sharePreferencesManager, "sharePreferencesManager");
        this.appContext = appContext;
        this.sharePreferencesManager = sharePreferencesManager;
    }

    public final boolean isPermissionMissing(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Reads only the stored flag, keyed by the permission name, not the system grant state.
        return !sharePreferencesManager.getBoolean(permission);
    }

    public final boolean isPermissionGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Reflects the live system state, independent of the stored flag.
        return ContextCompat.checkSelfPermission(appContext, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void markPermissionRequested(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Nothing here ever sets the flag back to false.
        sharePreferencesManager.putBoolean(permission, true);
    }
}
