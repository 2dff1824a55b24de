package app.bluetooth.model;

import android.content.Context;

import oa.Intrinsics;

public final class AppContextHolder {
    private final Context appContext;

    /**
     * Keeps the given context; null is rejected here.
     */
    public AppContextHolder(Context appContext) {
        Intrinsics.e(appContext, "appContext");
        this.appContext = appContext;
    }
}
