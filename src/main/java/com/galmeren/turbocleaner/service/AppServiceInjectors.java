package com.galmeren.turbocleaner.service;

import app.bluetooth.model.ReceiverRegistry;

public final class AppServiceInjectors
{
  public static void assignDependency(AppService instance, ReceiverRegistry receiverRegistry)
  {
    // Writes the field directly, so broadcastReceiverManager must stay non-private in AppService.
    instance.broadcastReceiverManager = receiverRegistry;
  }
}
