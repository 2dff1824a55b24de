package com.galmeren.turbocleaner.misc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FrapReceiver extends BroadcastReceiver
{
  public static final Companion Companion = new Companion();

  @Override
  public void onReceive(Context context, Intent intent)
  {
  }

  /**
   * Has no members, and the private constructor keeps the field above the only instance.
   */
  public static final class Companion
  {
    private Companion()
    {
    }
  }
}
