/*
 * Holds an app's icon, display title, size and package name as an immutable value with
 * Lombok-generated getters. Equality, hashing and the string form all cover the four fields in the
 * same order.
 */
package app.uninstall2;

import android.graphics.drawable.Drawable;

import lombok.Getter;
import kotlin.jvm.internal.Intrinsics;

public final class UninstallAppModel {

    @Getter private final Drawable icon;
    @Getter private final String title;
    @Getter private final long size;
    @Getter private final String packageName;

    /**
     * The three object parameters are checked first, and a null among them throws before any field
     * is set. The size is a primitive and is not checked, so zero or negative values are accepted.
     */
    public UninstallAppModel(Drawable icon, String title, long size, String packageName) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.icon = icon;
        this.title = title;
        this.size = size;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UninstallAppModel)) {
            return false;
        }
        UninstallAppModel other = (UninstallAppModel) o;
        // A Drawable compares by identity unless its class overrides equals, so two models with
        // separately loaded icons are unequal.
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, other.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are combined in the same order as in equals, with 31 as the multiplier. Equal
        // models therefore hash equally, and no field can be null here.
        return ((icon.hashCode() * 31 + title.hashCode()) * 31 + Long.hashCode(size)) * 31 + packageName.hashCode();
    }

    @Override
    public String toString() {
        return "UninstallAppModel(icon=" + icon + ", title=" + title + ", size=" + size + ", packageName=" + packageName + ")";
    }
}
