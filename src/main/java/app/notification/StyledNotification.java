/*
 * Builds a single auto-cancelling, maximum-priority notification in one of three styles chosen by
 * NotificationType. Each style has its own icon, message, button text color, background and tap
 * action. The Android version is read once in the constructor and decides the layout and how views
 * are applied. On 12 and later, only the content view is set and the root gets a rounded drawable.
 * Earlier versions set the heads-up, content and big views, each a separate RemoteViews, and use a
 * flat background color. Every buildNotification call creates fresh views and a fresh intent.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galmeren.turbocleaner.R;

import app.battery.ScanCategory;

import kotlin.NoWhenBranchMatchedException;

public final class StyledNotification {
    private final Context context;
    private final boolean isAndroidTwelve;
    private final int layoutId;
    private final NotificationType notificationType;

    public StyledNotification(Context context, NotificationType notificationType) {
        this.context = context;
        this.notificationType = notificationType;
        boolean atLeastTwelve = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        this.isAndroidTwelve = atLeastTwelve;
        // API level 31 and above uses the twelve layout, which createRemoteViews styles with
        // rounded drawables rather than plain colors.
        this.layoutId = atLeastTwelve ? R.layout.notification_android_twelve : R.layout.notification;
    }

    /**
     * Maps each type to a scan category and a request code from 5 to 7. These stay distinct from
     * the 1 to 4 that NotificationHelper uses, so these PendingIntents do not replace the tile
     * ones. ATTENTION and ROCKET both open the RAM category but stay separate through codes 6 and
     * 7.
     */
    private final PendingIntent createContentIntent(NotificationType notificationType) {
        PendingIntent pendingIntent;
        switch (notificationType) {
            case BATTERY:
                pendingIntent = NotificationHelper.intentFactory.createPendingIntent(this.context, ScanCategory.BATTERY, 5);
                break;
            case ATTENTION:
                pendingIntent = NotificationHelper.intentFactory.createPendingIntent(this.context, ScanCategory.RAM, 6);
                break;
            case ROCKET:
                pendingIntent = NotificationHelper.intentFactory.createPendingIntent(this.context, ScanCategory.RAM, 7);
                break;
            default:
                // A null type throws NullPointerException at the switch before it reaches this
                // branch.
                throw new NoWhenBranchMatchedException();
        }
        return pendingIntent;
    }

    private final RemoteViews createRemoteViews(NotificationType notificationType) {
        // A new RemoteViews is inflated on each call, so the three views set before Android 12 are
        // independent instances.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), this.layoutId);
        switch (notificationType) {
            case BATTERY:
                remoteViews.setImageViewResource(R.id.img, R.drawable.ic_notification_battery);
                remoteViews.setTextViewText(R.id.text, getContext().getString(R.string.phone_battery_runs_out_very_fast));
                remoteViews.setTextColor(R.id.btn_text, ContextCompat.getColor(getContext(), R.color.colorBlue));
                if (this.isAndroidTwelve) {
                    setRootBackgroundResource(remoteViews, R.id.root, R.drawable.bg_round_corners_blue);
                } else {
                    setRootBackgroundColor(remoteViews, R.id.root, R.color.colorBlue);
                }
                break;
            case ATTENTION:
                remoteViews.setImageViewResource(R.id.img, R.drawable.ic_notification_attention);
                remoteViews.setTextViewText(R.id.text, getContext().getString(R.string.critical_system_error));
                remoteViews.setTextColor(R.id.btn_text, ContextCompat.getColor(getContext(), R.color.colorRed));
                if (this.isAndroidTwelve) {
                    setRootBackgroundResource(remoteViews, R.id.root, R.drawable.bg_round_corners_red);
                } else {
                    setRootBackgroundColor(remoteViews, R.id.root, R.color.colorRed);
                }
                break;
            case ROCKET:
                remoteViews.setImageViewResource(R.id.img, R.drawable.ic_notification_rocket);
                remoteViews.setTextViewText(R.id.text, getContext().getString(R.string.some_apps_slow_down_the_phone));
                remoteViews.setTextColor(R.id.btn_text, ContextCompat.getColor(getContext(), R.color.colorGreen));
                if (this.isAndroidTwelve) {
                    setRootBackgroundResource(remoteViews, R.id.root, R.drawable.bg_round_corners_green);
                } else {
                    setRootBackgroundColor(remoteViews, R.id.root, R.color.colorGreen);
                }
                break;
            default:
                // An unmatched type returns the layout with no style applied.
                break;
        }
        return remoteViews;
    }

    private final void setRootBackgroundColor(RemoteViews remoteViews, int viewId, int colorRes) {
        // Resolves the color resource to an ARGB value first, since setBackgroundColor takes a
        // color rather than a resource ID.
        remoteViews.setInt(viewId, "setBackgroundColor", ContextCompat.getColor(this.context, colorRes));
    }

    private final void setRootBackgroundResource(RemoteViews remoteViews, int viewId, int drawableRes) {
        // setBackgroundResource takes the drawable ID itself, so no lookup is done here.
        remoteViews.setInt(viewId, "setBackgroundResource", drawableRes);
    }

    public final Notification buildNotification() {
        // Chooses the builder by version, then applies the shared priority, auto-cancel and tap
        // intent to whichever one was built. Auto-cancel removes the notification once it is
        // tapped. If the factory returned null, the notification has no tap action.
        return (this.isAndroidTwelve ? new NotificationCompat.Builder(this.context, "NOTIFICATION_CHANNEL_ID").setSmallIcon(R.drawable.ic_notifi_widget).setCustomContentView(createRemoteViews(this.notificationType)) : new NotificationCompat.Builder(this.context, "NOTIFICATION_CHANNEL_ID").setSmallIcon(R.drawable.ic_notifi_widget).setCustomHeadsUpContentView(createRemoteViews(this.notificationType)).setCustomContentView(createRemoteViews(this.notificationType)).setCustomBigContentView(createRemoteViews(this.notificationType))).setPriority(NotificationCompat.PRIORITY_MAX).setAutoCancel(true).setContentIntent(createContentIntent(this.notificationType)).build();
    }

    /**
     * createRemoteViews uses this for its string and color lookups.
     */
    public final Context getContext() {
        return this.context;
    }
}
