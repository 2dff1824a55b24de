/*
 * Static setters that store the given ReceiverRegistry and DeleteAppMonitor into
 * AppManagerActivity's fields, one dependency per call.
 */
package appmanager;

import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity;

import app.bluetooth.model.ReceiverRegistry;
import app.uninstall.DeleteAppMonitor;

/**
 * Each method writes one public field of AppManagerActivity directly.
 */
public final class AppManagerMembersInjector {
  public static void injectManager(AppManagerActivity instance, ReceiverRegistry receiverRegistry) {
    // The field names do not follow the types: the ReceiverRegistry goes into
    // broadcastReceiverManager, and the DeleteAppMonitor into uninstallReceiverManager.
    instance.broadcastReceiverManager = receiverRegistry;
  }

  public static void injectDeleteAppMonitor(AppManagerActivity instance, DeleteAppMonitor deleteAppMonitor) {
    instance.uninstallReceiverManager = deleteAppMonitor;
  }
}
