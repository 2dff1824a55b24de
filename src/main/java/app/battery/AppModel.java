/*
 * Immutable pair of an app name and icon, both allowed to be null, compared and hashed field by
 * field.
 */
package app.battery;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppModel {
    private final String appName;
    private final Drawable appIcon;

    /**
     * Neither argument is checked, so equals, hashCode and toString all have to cope with null
     * fields.
     */
    public AppModel(String appName, Drawable appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public final Drawable getAppIcon() {
        return appIcon;
    }

    public final String getAppName() {
        return appName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppModel)) return false;

        AppModel appModel = (AppModel) o;

        if (!Intrinsics.areEqual(appName, appModel.appName)) return false;
        return Intrinsics.areEqual(appIcon, appModel.appIcon);
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0, so a model with both fields null hashes to 0.
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (appIcon != null ? appIcon.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format("AppModel(appName=%s, appIcon=%s)", appName, appIcon);
    }
}
