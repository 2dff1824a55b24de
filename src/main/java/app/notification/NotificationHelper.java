package app.notification;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.general.base.GeneralActivity;

import app.battery.ScanCategory;
import app.boost.BoostState;
import app.power.PowerModeStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationHelper {
    private NotificationCompat.Builder notificationBuilder;
    private final Context context;
    public static final NotificationIntentFactory intentFactory = new NotificationIntentFactory(null);

    public static final class NotificationIntentFactory {
        private NotificationIntentFactory() {
        }

        /**
         * The marker argument is ignored and only delegates to the private constructor.
         */
        public NotificationIntentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null if building fails, and callers pass that null on unchanged.
         */
        public final PendingIntent createPendingIntent(Context context, ScanCategory scanCategory, int i) {
            PendingIntent pendingIntent;
            try {
                Intent intent = new Intent(context, GeneralActivity.class);
                intent.putExtra("ACTION_NOTIFICATION_KEY", scanCategory);
                // Opens GeneralActivity with its declared parent stack behind it, so back
                // navigation leaves through the parent rather than exiting.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                // FLAG_MUTABLE on Android 12 and later, FLAG_UPDATE_CURRENT before
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntent = stackBuilder.getPendingIntent(i, 33554432);
                } else {
                    pendingIntent = stackBuilder.getPendingIntent(i, 134217728);
                }
                return pendingIntent;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Builds the notification once from the current state. Call refreshNotificationBuilder to pick
     * up later state changes.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationBuilder = buildNotification(createRemoteViews());
    }

    private final NotificationCompat.Builder buildNotification(RemoteViews remoteViews) {
        // On Android 8 and later, a channel must be registered under this exact id before posting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "Default channel ID-6").setSmallIcon(R.drawable.ic_notifi_widget).setForegroundServiceBehavior(1).setColor(ContextCompat.getColor(this.context, R.color.background_notification)).setCustomContentView(remoteViews).setPriority(1).setCustomHeadsUpContentView(new RemoteViews(this.context.getPackageName(), R.layout.empty_views)).setCustomBigContentView(null).setOngoing(true).setOnlyAlertOnce(true);
        return builder;
    }

    private final RemoteViews createRemoteViews() {
        RemoteViews remoteView = new RemoteViews(this.context.getPackageName(), R.layout.notification_app);
        RemoteViews remoteView2 = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews remoteView3 = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews remoteView4 = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews remoteView5 = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        BoostState boostState = BoostState.INSTANCE;
        remoteView2.setImageViewResource(R.id.icon, boostState.isRamClean() ? R.drawable.ic_ram : R.drawable.ic_ram_red);
        remoteView3.setImageViewResource(R.id.icon, boostState.isJunkClean() ? R.drawable.ic_junk : R.drawable.ic_junk_red);
        remoteView5.setImageViewResource(R.id.icon, boostState.isCoolEnough() ? R.drawable.ic_temperature : R.drawable.ic_temperature_red);
        // Unlike the other three icons, this one turns red on a high value. A score of 50 still
        // shows the normal icon and 51 shows the red one.
        remoteView4.setImageViewResource(R.id.icon, PowerModeStore.INSTANCE.getBoostScore() > 50 ? R.drawable.ic_battery_red : R.drawable.ic_battery);
        remoteView2.setTextViewText(R.id.title, this.context.getString(R.string.boost));
        remoteView3.setTextViewText(R.id.title, this.context.getString(R.string.clean));
        // This is the only title given as a literal instead of a string resource.
        remoteView4.setTextViewText(R.id.title, "Battery");
        remoteView5.setTextViewText(R.id.title, this.context.getString(R.string.menu_cpu));
        // Clearing first leaves each container with exactly the one child added below, whatever
        // the layout places inside it.
        remoteView.removeAllViews(R.id.containerRam);
        remoteView.removeAllViews(R.id.containerJunk);
        remoteView.removeAllViews(R.id.containerCpu);
        remoteView.removeAllViews(R.id.containerBattery);
        remoteView.addView(R.id.containerRam, remoteView2);
        remoteView.addView(R.id.containerJunk, remoteView3);
        // The variable numbering does not follow container order: remoteView5 is CPU and
        // remoteView4 is battery.
        remoteView.addView(R.id.containerCpu, remoteView5);
        remoteView.addView(R.id.containerBattery, remoteView4);
        NotificationIntentFactory notificationIntentFactory = intentFactory;
        // Request codes 1 to 4 must stay distinct from each other and from 5 to 7 in
        // StyledNotification.
        remoteView.setOnClickPendingIntent(R.id.containerRam, notificationIntentFactory.createPendingIntent(this.context, ScanCategory.RAM, 1));
        remoteView.setOnClickPendingIntent(R.id.containerJunk, notificationIntentFactory.createPendingIntent(this.context, ScanCategory.JUNK, 2));
        remoteView.setOnClickPendingIntent(R.id.containerCpu, notificationIntentFactory.createPendingIntent(this.context, ScanCategory.CPU, 3));
        remoteView.setOnClickPendingIntent(R.id.containerBattery, notificationIntentFactory.createPendingIntent(this.context, ScanCategory.BATTERY, 4));
        return remoteView;
    }

    public final NotificationCompat.Builder getNotificationBuilder() {
        return this.notificationBuilder;
    }

    /**
     * Replaces the cached builder, so getNotificationBuilder returns the new one from then on.
     */
    public final NotificationCompat.Builder refreshNotificationBuilder() {
        this.notificationBuilder = buildNotification(createRemoteViews());
        return this.notificationBuilder;
    }
}
