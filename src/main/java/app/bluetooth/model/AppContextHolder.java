/*
 * Holds a Context, rejected at construction if null; the class offers no method or accessor that
 * reads it.
 */
package app.bluetooth.model;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    private final Context appContext;

    public AppContextHolder(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }
}
