package com.galmeren.turbocleaner.general.analyze;

import aa.d_2;

import ba.a_2;

public final class AnalyzeViewModelKeyProvider implements a_2 {
  /**
   * The key is computed from the class-name string on every call, so it changes whenever that
   * string does.
   */
  public static String getViewModelKey() {
    return d_2.d(AnalyzeViewModelNames.getViewModelClassName());
  }
}
