/*
 * Creates a new DeleteAppMonitor bound to the given context on every call.
 */
package app.billing;

import android.content.Context;

import app.uninstall.DeleteAppMonitor;

public final class DeleteAppMonitorFactory {
  public static DeleteAppMonitor provideDeleteAppMonitor(Context context) {
    return new DeleteAppMonitor(context);
  }
}
