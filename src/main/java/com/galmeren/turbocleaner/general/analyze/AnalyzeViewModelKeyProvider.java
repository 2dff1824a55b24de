/*
 * Supplies the AnalyzeViewModelNames class-name string after Dagger's not-null check for provided
 * values.
 */
package com.galmeren.turbocleaner.general.analyze;

import dagger.internal.Preconditions;

public final class AnalyzeViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AnalyzeViewModelNames.getViewModelClassName());
  }
}
