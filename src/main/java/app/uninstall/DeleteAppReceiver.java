/*
 * Broadcast receiver that logs each delivery and then invokes the callback it was built with,
 * ignoring the context and the intent's contents.
 */
package app.uninstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAppReceiver extends BroadcastReceiver {

    private final Function0<Unit> callback;

    public DeleteAppReceiver(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("DeleteAppReceiver", "onReceive: package deleted");
        // The callback takes no arguments, so it cannot tell which package was removed.
        callback.invoke();
    }
}
