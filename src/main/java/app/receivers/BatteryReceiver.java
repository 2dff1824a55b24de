/*
 * Reacts to power and battery broadcasts by showing a prompt: a charger connection always triggers
 * it, and a battery change only when the level is exactly 30. On API 28 and lower the charger case
 * opens a screen through the activity launcher and the battery case posts a styled battery
 * notification; on newer releases both go to the full-screen notification builder.
 */
package app.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import app.bluetooth.model.ActivityLauncher;
import app.notification.NotificationFullScreenBuilder;
import app.notification.NotificationType;
import app.notification.StyledNotification;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryReceiver extends BatteryReceiverBase {
    private final NotificationFullScreenBuilder fullScreenBuilder;
    private final ActivityLauncher intentManager;

    public BatteryReceiver(NotificationFullScreenBuilder notificationFullScreenBuilder,
                           ActivityLauncher intentManager) {
        this.fullScreenBuilder = notificationFullScreenBuilder;
        this.intentManager = intentManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // Any level other than 30, including a missing extra read as 0, stops here;
                    // level 30 falls through to the shared call below.
                    if (level != 30) {
                        break;
                    }
                case Intent.ACTION_POWER_CONNECTED:
                    handleAction(context, intent.getAction());
            }

        }
    }

    private void handleAction(Context context, String action) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (Intrinsics.areEqual(action, Intent.ACTION_POWER_CONNECTED)) {
                intentManager.openWidget(action);
            } else if (Intrinsics.areEqual(action, Intent.ACTION_BATTERY_CHANGED)) {
                StyledNotification styledNotification = new StyledNotification(context, NotificationType.BATTERY);
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Posting with the fixed id 2 replaces any earlier battery notification instead of
                // adding another.
                notificationManager.notify(2, styledNotification.buildNotification());
            }
        } else {
            fullScreenBuilder.show(context, action);
        }
    }

}
