package com.galmeren.turbocleaner.general.analyze;

import app.bluetooth.model.StorageInfoProvider;

public final class AnalyzeInfoActivityMembersInjector {
  /**
   * Stores the provider in the activity's spaceManager field as given, with no null check.
   */
  public static void injectSpaceManager(AnalyzeInfoActivity activity, StorageInfoProvider storageInfoProvider) {
    activity.spaceManager = storageInfoProvider;
  }
}
