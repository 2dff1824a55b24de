/*
 * Creates a new RatingManager for the context; every instance reads the same rating preferences
 * file.
 */
package app.billing;

import android.content.Context;

import app.bluetooth.model.RatingManager;

public final class RatingManagerFactory {
  public static RatingManager provideRatingManager(Context context) {
    return new RatingManager(context);
  }
}
