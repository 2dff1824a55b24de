/*
 * Accepts broadcasts and ignores them, because its onReceive method has an empty body.
 */
package com.galmeren.turbocleaner.misc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FrapReceiver extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
  }
}
