package com.galmeren.turbocleaner.general.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.m0_2;

import oa.k_2;
import oa.l_2;

public final class AppManagerActivityStoreProvider extends l_2<m0_2> implements na.a_2<m0_2> {
  public AppManagerActivityStoreProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }

  final ComponentActivity activity;

  @Override
  public final m0_2 c() {
    // The store is read from the activity on each call instead of being captured at construction.
    m0_2 vmo = activity.n();
    k_2.d(vmo, "viewModelStore");
    return vmo;
  }
}
