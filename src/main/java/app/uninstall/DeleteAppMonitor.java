/*
 * Registers a broadcast receiver that runs a callback whenever the system reports a removed
 * package, and unregisters it on request. Register stores the receiver that unregister later
 * removes, so the two calls must be made as a pair.
 */
package app.uninstall;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAppMonitor {
    private final Context context;
    private DeleteAppReceiver deleteAppReceiver;

    public DeleteAppMonitor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final void registerDeleteAppReceiver(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Each call overwrites the stored receiver, so unregisterDeleteAppReceiver can remove only
        // the most recently registered one.
        deleteAppReceiver = new DeleteAppReceiver(callback);
        IntentFilter intentFilter = new IntentFilter();
        for (String action : CollectionsKt.listOf(Intent.ACTION_PACKAGE_REMOVED)) {
            intentFilter.addAction(action);
            intentFilter.setPriority(999);
            // Package-removed broadcasts carry a package: data URI, so a filter without this
            // scheme would match none of them.
            if (Intrinsics.areEqual(action, Intent.ACTION_PACKAGE_REMOVED)) intentFilter.addDataScheme("package");
        }
        getContext().registerReceiver(deleteAppReceiver, intentFilter);
    }

    public final void unregisterDeleteAppReceiver() {
        context.unregisterReceiver(deleteAppReceiver);
    }
}
