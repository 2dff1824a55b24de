package com.galmeren.turbocleaner.general.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.l0_2;

import oa.l_2;

public final class AppManagerActivityFactoryProvider extends l_2<l0_2.b_2> implements na.a_2<l0_2.b_2> {
  public AppManagerActivityFactoryProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }

  final ComponentActivity activity;

  @Override
  public final l0_2.b_2 c() {
    // Calls t() on the activity each time it is asked, not when this provider is built in the
    // activity constructor.
    return activity.t();
  }
}
