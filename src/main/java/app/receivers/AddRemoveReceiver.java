/*
 * Forwards each received broadcast's action to one of two places: on API 28 and lower the activity
 * launcher opens it directly, and on newer releases the full-screen notification builder shows it
 * instead.
 */
package app.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.bluetooth.model.ActivityLauncher;
import app.notification.NotificationFullScreenBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AddRemoveReceiver extends HiltReceiverBase {
    private final ActivityLauncher intentManager;
    private final NotificationFullScreenBuilder fullScreenBuilder;

    public AddRemoveReceiver(ActivityLauncher intentManager, NotificationFullScreenBuilder notificationFullScreenBuilder) {
        this.intentManager = intentManager;
        this.fullScreenBuilder = notificationFullScreenBuilder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class runs its one-time inject step here, so this call must come before the
        // injected collaborators are used.
        super.onReceive(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("TAG_NOTIFY", "Received AddRemove");
        this.handleAction(context, intent.getAction());
    }

    private void handleAction(Context context, String action) {
        // VERSION_CODES.P is API 28; a null action is passed on unchanged to either branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            this.intentManager.openWidget(action);
        } else {
            this.fullScreenBuilder.show(context, action);
        }
    }
}
