/*
 * Records when the screen goes off and, on a later screen-on, shows a prompt only if more than an
 * hour has passed since then. The off time is kept in SharedPrefs rather than in a field; the
 * prompt goes to the activity launcher on API 28 and lower and to the full-screen notification
 * builder above that.
 */
package app.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;

import app.bluetooth.model.ActivityLauncher;
import app.bluetooth.model.SharedPrefs;
import app.notification.NotificationFullScreenBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenReceiver extends ScreenReceiverBase {
    private final NotificationFullScreenBuilder fullScreenBuilder;
    private final ActivityLauncher intentManager;
    private final SharedPrefs sharedPrefs;

    public ScreenReceiver(SharedPrefs sharedPrefs,
                          NotificationFullScreenBuilder notificationFullScreenBuilder,
                          ActivityLauncher intentManager) {
        this.sharedPrefs = sharedPrefs;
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
                case Intent.ACTION_SCREEN_ON:
                    // only react when the screen was off for more than an hour
                    if (System.currentTimeMillis() > (sharedPrefs.getLastScreenOffTime() + DateUtils.HOUR_IN_MILLIS)) {
                        this.handleAction(context, intent.getAction());
                    }
                    break;

                case Intent.ACTION_SCREEN_OFF:
                    // Each screen-off overwrites the stored time, so only the latest one counts.
                    sharedPrefs.setLastScreenOffTime(System.currentTimeMillis());
                    break;

            }
        }
    }

    private void handleAction(Context context, String action) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            intentManager.openWidget(action);
        } else {
            fullScreenBuilder.show(context, action);
        }
    }

}
