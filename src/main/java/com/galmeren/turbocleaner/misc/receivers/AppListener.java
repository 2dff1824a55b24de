/*
 * Handles a broadcast only by reading the encoded scheme-specific part of the intent's data URI.
 */
package com.galmeren.turbocleaner.misc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppListener extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Uri data = intent.getData();
    data.getEncodedSchemeSpecificPart();
  }
}
