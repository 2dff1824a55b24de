/*
 * Runs field injection for ScreenReceiver once, on its first broadcast, before the subclass
 * handles it. A volatile flag with double-checked locking lets concurrent first calls inject only
 * once, and the cast means the base works only when the instance is a ScreenReceiver.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScreenReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();
    private final boolean flag = false;

    protected void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((ScreenReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((ScreenReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
