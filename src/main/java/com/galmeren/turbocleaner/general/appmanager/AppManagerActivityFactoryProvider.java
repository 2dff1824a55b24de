package com.galmeren.turbocleaner.general.appmanager;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppManagerActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public AppManagerActivityFactoryProvider(ComponentActivity componentActivity) {
    super(0);
    activity = componentActivity;
  }

  final ComponentActivity activity;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // Calls getDefaultViewModelProviderFactory() on the activity each time it is asked, not when
    // this provider is built in the activity constructor.
    return activity.getDefaultViewModelProviderFactory();
  }
}
