/*
 * Wraps a Context to answer package and permission questions, with permission checks, app info,
 * labels and icons all going through its PackageManager. Two methods add identity logic: one
 * decides whether the Binder caller is an instant app, and one decides whether a uid owns a
 * package name, each branching on platform level. Methods declaring NameNotFoundException pass the
 * package manager's exception straight to the caller.
 */
package app.permissions;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import androidx.core.util.Pair;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionHelper {
    protected final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public int checkCallingOrSelfPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public Pair<CharSequence, Drawable> getAppLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(this.context.getPackageManager().getApplicationLabel(applicationInfo), this.context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this same uid is checked against the app's own application context, whose
        // answer InstantAppDetector caches; other callers are looked up by uid below.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        }
        // Only from Android O can a foreign uid be mapped to a package name and queried; below O,
        // or when the uid has no name, the caller counts as not instant.
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, String packageName) {
        String[] packagesForUid;
        // From KitKat, AppOpsManager.checkPackage throws SecurityException when the package does
        // not belong to the uid, so reaching the return means a match.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing service raises NullPointerException, which the SecurityException catch
                // does not handle, so it reaches the caller.
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else if ((packagesForUid = this.context.getPackageManager().getPackagesForUid(uid)) == null || packageName == null) {
            return false;
        } else {
            // Older platforms scan every package sharing the uid for an exact name match; a null
            // list or a null name has already returned false.
            for (int i = 0; i < packagesForUid.length; i++) {
                if (packageName.equals(packagesForUid[i])) {
                    return true;
                }
            }
            return false;
        }
    }
}
