/*
 * Accepts broadcasts but does nothing with them, since its onReceive body is empty.
 */
package com.galmeren.turbocleaner.misc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FasterReceiver extends BroadcastReceiver
{

  @Override
  public void onReceive(Context context, Intent intent)
  {
  }
}
