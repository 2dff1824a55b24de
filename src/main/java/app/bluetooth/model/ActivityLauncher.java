/*
 * Starts two of the app's screens from a stored Context instead of an Activity, which is why both
 * intents carry NEW_TASK.
 */
package app.bluetooth.model;

import android.content.Context;
import android.content.Intent;

import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;
import com.galmeren.turbocleaner.widget.WidgetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLauncher {

    private final Context appContext;

    public ActivityLauncher(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
    }

    public final void launchRocketActivity() {
        Intent intent = new Intent(appContext, RocketLaunchActivity.class);
        // CLEAR_TASK finishes whatever the target task already holds, so the launch screen starts
        // alone in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appContext.startActivity(intent);
    }

    public final void openWidget(String action) {
        Intent intent = new Intent(appContext, WidgetActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
        );
        // With SINGLE_TOP, a WidgetActivity already on top receives this intent instead of a new
        // instance being made, and the action tells it what was asked.
        intent.setAction(action);
        appContext.startActivity(intent);
    }
}
