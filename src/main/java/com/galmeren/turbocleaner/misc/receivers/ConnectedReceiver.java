/*
 * Opens GeneralActivity for every broadcast it receives, whatever the action.
 */
package com.galmeren.turbocleaner.misc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galmeren.turbocleaner.general.base.GeneralActivity;

public final class ConnectedReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    Intent launchAppIntent = new Intent(context, GeneralActivity.class);
    // Needed because the receiver's context is not an activity and cannot start one without a new
    // task.
    launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(launchAppIntent);
  }
}
