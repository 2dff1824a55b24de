/*
 * Immutable value holding an app's display name, a size string and an optional icon, with
 * equality, hashing and string form built from all three fields; only size and name are required
 * to be non-null.
 */
package app.battery;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppItemModel {
    private final String size;
    private final Drawable image;
    private final String name;

    /**
     * Throws if size or name is null, so hashCode can call their hashCode directly; the image is
     * stored unchecked and may be null.
     */
    public AppItemModel(String size, Drawable image, String name) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(name, "name");
        this.size = size;
        this.image = image;
        this.name = name;
    }

    public final Drawable getImage() {
        return image;
    }

    public final String getSize() {
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppItemModel)) return false;

        AppItemModel application = (AppItemModel) other;
        if (!Intrinsics.areEqual(size, application.size)) return false;
        if (!Intrinsics.areEqual(image, application.image)) return false;
        return Intrinsics.areEqual(name, application.name);
    }

    @Override
    public int hashCode() {
        int result = size.hashCode();
        // A null image adds 0 here, so for a null image the hash is 31 * 31 * size.hashCode() +
        // name.hashCode().
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return 31 * result + name.hashCode();
    }

    @Override
    public String toString() {
        return String.format("ApplicationsClass(size=%s, image=%s, name=%s)", size, image, name);
    }
}
