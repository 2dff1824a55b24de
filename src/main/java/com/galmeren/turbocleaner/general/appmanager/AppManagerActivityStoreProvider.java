/*
 * Function0 that hands ViewModelLazy the wrapped activity's ViewModelStore; the store is fetched
 * on each invoke() call, so creating this object touches nothing on the activity.
 */
package com.galmeren.turbocleaner.general.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppManagerActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public AppManagerActivityStoreProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }

  final ComponentActivity activity;

  @Override
  public final ViewModelStore invoke() {
    return activity.getViewModelStore();
  }
}
