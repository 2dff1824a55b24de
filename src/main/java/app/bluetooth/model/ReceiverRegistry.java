/*
 * Registers three broadcast receivers with the stored Context at runtime, each with its own
 * IntentFilter: battery and power events, screen on and off, and package installs and removals.
 * registerAll and unregisterAll handle all three together. registerPackageReceiver and
 * unregisterPackageReceiver handle only the package receiver, and registerPackageReceiver builds
 * the same filter inline.
 */
package app.bluetooth.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.receivers.AddRemoveReceiver;
import app.receivers.BatteryReceiver;
import app.receivers.ScreenReceiver;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverRegistry {

    private final Context context;
    private final BatteryReceiver batteryPowerReceiver;
    private final ScreenReceiver lockUnlockReceiver;
    private final AddRemoveReceiver addRemoveReceiver;


    public ReceiverRegistry(
            Context context,
            BatteryReceiver batteryPowerReceiver,
            ScreenReceiver lockUnlockReceiver,
            AddRemoveReceiver addRemoveReceiver
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(batteryPowerReceiver, "batteryPowerReceiver");
        Intrinsics.checkNotNullParameter(lockUnlockReceiver, "lockUnlockReceiver");
        Intrinsics.checkNotNullParameter(addRemoveReceiver, "addRemoveReceiver");
        this.context = context;
        this.batteryPowerReceiver = batteryPowerReceiver;
        this.lockUnlockReceiver = lockUnlockReceiver;
        this.addRemoveReceiver = addRemoveReceiver;
    }

    /**
     * Builds one filter holding every action in the list, so the receiver gets each of them; the
     * priority is set again on every pass but always to 999.
     */
    private void registerReceiverWithActions(BroadcastReceiver receiver, List<String> actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);

            filter.setPriority(999);

            // Package broadcasts are only delivered when the filter has the "package" data scheme
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)
                    || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                // The scheme applies to the whole filter, so once it is added, intents carrying no
                // data stop matching; a list mixing package actions with data-less actions would
                // lose the latter.
                filter.addDataScheme("package");
            }
        }
        context.registerReceiver(receiver, filter);
    }

    public void registerPackageReceiver() {
        List<String> actions = CollectionsKt.listOf(
                Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_REMOVED
        );
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);

            filter.setPriority(999);

            if (action.equals(Intent.ACTION_PACKAGE_ADDED)
                    || action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                filter.addDataScheme("package");
            }
        }
        // This is the same filter that registerAll builds for this receiver;
        // unregisterPackageReceiver undoes it.
        context.registerReceiver(addRemoveReceiver, filter);
    }

    public void registerAll() {
        registerReceiverWithActions(
                batteryPowerReceiver,
                CollectionsKt.listOf(
                        Intent.ACTION_POWER_CONNECTED,
                        Intent.ACTION_BATTERY_CHANGED
                )
        );
        registerReceiverWithActions(
                lockUnlockReceiver,
                CollectionsKt.listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF)
        );
        registerReceiverWithActions(
                addRemoveReceiver,
                CollectionsKt.listOf(Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED)
        );
    }

    public void unregisterPackageReceiver() {
        // The platform throws IllegalArgumentException here if the receiver is not currently
        // registered, and nothing catches it.
        context.unregisterReceiver(addRemoveReceiver);
    }

    public void unregisterAll() {
        // A single try covers all three calls, so an exception from one skips the calls after it
        // and is silently dropped.
        try {
            context.unregisterReceiver(batteryPowerReceiver);
            context.unregisterReceiver(lockUnlockReceiver);
            context.unregisterReceiver(addRemoveReceiver);
        } catch (Exception ignored) {
        }
    }
}
