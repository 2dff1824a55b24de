/*
 * Builds an ongoing, high-priority notification whose custom view holds four tiles (RAM, junk, CPU
 * and battery). Each tile gets an icon chosen from current state and a tap action that opens
 * GeneralActivity with a scan category extra. The constructor builds the views and the builder
 * once. refreshNotificationBuilder rebuilds both so they match changed state, and
 * getNotificationBuilder returns whichever builder was made last. StyledNotification also uses the
 * shared intentFactory, so request codes have to stay distinct across both classes: 1 to 4 here
 * and 5 to 7 there.
 */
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

public final class NotificationHelper {
    /**
     * Replaced on each refresh, so a caller still holding an older builder keeps the older views.
     */
    private NotificationCompat.Builder notificationBuilder;
    private final Context context;
    /**
     * The nested class has a private constructor, so this field holds the only instance the shown
     * code creates.
     */
    public static final NotificationIntentFactory intentFactory = new NotificationIntentFactory();

    public static final class NotificationIntentFactory {
        private NotificationIntentFactory() {
        }

        /**
         * Wraps an intent for GeneralActivity, together with its parent stack, carrying
         * scanCategory under ACTION_NOTIFICATION_KEY. Intents that differ only in their extras
         * match as PendingIntents, so each caller passes its own requestCode to keep one category
         * from replacing another. Any exception is printed and the method returns null to the
         * caller.
         */
        public final PendingIntent createPendingIntent(Context context, ScanCategory scanCategory, int requestCode) {
            PendingIntent pendingIntent;
            try {
                Intent intent = new Intent(context, GeneralActivity.class);
                intent.putExtra("ACTION_NOTIFICATION_KEY", scanCategory);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                // FLAG_MUTABLE on Android 12 and later, FLAG_UPDATE_CURRENT before
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                return pendingIntent;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationBuilder = buildNotification(createRemoteViews());
    }

    private final NotificationCompat.Builder buildNotification(RemoteViews remoteViews) {
        // On Android 8 and later the notification only appears if a channel with this ID exists.
        // Ongoing keeps the user from swiping it away, and only-alert-once stops a rebuilt,
        // reposted notification from sounding again. The heads-up view is an empty layout, and the
        // big view is cleared.
        return new NotificationCompat.Builder(this.context, "Default channel ID-6").setSmallIcon(R.drawable.ic_notifi_widget).setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE).setColor(ContextCompat.getColor(this.context, R.color.background_notification)).setCustomContentView(remoteViews).setPriority(NotificationCompat.PRIORITY_HIGH).setCustomHeadsUpContentView(new RemoteViews(this.context.getPackageName(), R.layout.empty_views)).setCustomBigContentView(null).setOngoing(true).setOnlyAlertOnce(true);
    }

    /**
     * Inflates the outer layout and four separate copies of the container layout, sets each tile's
     * icon and title, and then places each tile into its own slot. Clearing each container before
     * adding keeps every slot to a single tile. Tap targets use request codes 1 to 4.
     */
    private final RemoteViews createRemoteViews() {
        RemoteViews contentView = new RemoteViews(this.context.getPackageName(), R.layout.notification_app);
        RemoteViews ramView = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews junkView = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews batteryView = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        RemoteViews cpuView = new RemoteViews(this.context.getPackageName(), R.layout.notification_container);
        BoostState boostState = BoostState.INSTANCE;
        // A tile switches to its red icon when BoostState reports that task as not done, for
        // example when isRamClean is false.
        ramView.setImageViewResource(R.id.icon, boostState.isRamClean() ? R.drawable.ic_ram : R.drawable.ic_ram_red);
        junkView.setImageViewResource(R.id.icon, boostState.isJunkClean() ? R.drawable.ic_junk : R.drawable.ic_junk_red);
        cpuView.setImageViewResource(R.id.icon, boostState.isCoolEnough() ? R.drawable.ic_temperature : R.drawable.ic_temperature_red);
        // Unlike the other tiles, a high value selects red here: a boost score of 51 gives the red
        // icon and 50 gives the normal one.
        batteryView.setImageViewResource(R.id.icon, PowerModeStore.INSTANCE.getBoostScore() > 50 ? R.drawable.ic_battery_red : R.drawable.ic_battery);
        ramView.setTextViewText(R.id.title, this.context.getString(R.string.boost));
        junkView.setTextViewText(R.id.title, this.context.getString(R.string.clean));
        batteryView.setTextViewText(R.id.title, "Battery");
        cpuView.setTextViewText(R.id.title, this.context.getString(R.string.menu_cpu));
        contentView.removeAllViews(R.id.containerRam);
        contentView.removeAllViews(R.id.containerJunk);
        contentView.removeAllViews(R.id.containerCpu);
        contentView.removeAllViews(R.id.containerBattery);
        contentView.addView(R.id.containerRam, ramView);
        contentView.addView(R.id.containerJunk, junkView);
        contentView.addView(R.id.containerCpu, cpuView);
        contentView.addView(R.id.containerBattery, batteryView);
        contentView.setOnClickPendingIntent(R.id.containerRam, intentFactory.createPendingIntent(this.context, ScanCategory.RAM, 1));
        contentView.setOnClickPendingIntent(R.id.containerJunk, intentFactory.createPendingIntent(this.context, ScanCategory.JUNK, 2));
        contentView.setOnClickPendingIntent(R.id.containerCpu, intentFactory.createPendingIntent(this.context, ScanCategory.CPU, 3));
        contentView.setOnClickPendingIntent(R.id.containerBattery, intentFactory.createPendingIntent(this.context, ScanCategory.BATTERY, 4));
        return contentView;
    }

    public final NotificationCompat.Builder getNotificationBuilder() {
        return this.notificationBuilder;
    }

    /**
     * Reads current state again and replaces the stored builder. The notification from the
     * returned builder still has to be posted before the change shows.
     */
    public final NotificationCompat.Builder refreshNotificationBuilder() {
        this.notificationBuilder = buildNotification(createRemoteViews());
        return this.notificationBuilder;
    }
}
