package app.permissions;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppDetector {
    private static Context context;
    private static Boolean instantAppResult;

    // The result is cached for the application context it was computed for.
    public static synchronized boolean isInstantApp(Context callerContext) {
        // The cache is keyed on the application context, so any Activity or Service context of the
        // same app reuses one result.
        Context applicationContext = callerContext.getApplicationContext();
        Context cachedContext = context;
        // Contexts are compared by identity. A different application context, or no result yet,
        // forces a fresh check.
        if (cachedContext == null || instantAppResult == null || cachedContext != applicationContext) {
            // Cleared first. If the class lookup throws anything other than
            // ClassNotFoundException, the result stays null and the next call tries again.
            instantAppResult = null;
            if (PlatformVersion.isAtLeastO()) {
                instantAppResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                // Older platforms: the instant apps runtime class is only loadable inside an instant app.
                try {
                    callerContext.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppResult = true;
                } catch (ClassNotFoundException e) {
                    instantAppResult = false;
                }
            }
            // The context is stored only after a result has been set.
            context = applicationContext;
        }
        return instantAppResult;
    }
}
