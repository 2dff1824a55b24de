package ads.query;

import android.content.Context;

import ads.AdRequestConfig;
import ads.AdRequestInfo;

import com.google.android.gms.internal.ads.ae0;

/**
 * Runs the same load as the synchronous path in AdLoader, with the arguments captured when the
 * task was built.
 */
public final class AdLoadTask implements Runnable {
  public final Context context;
  public final AdRequestConfig requestConfiguration;
  public final AdRequestInfo info;
  public final AdLoadCallback callback;

  public AdLoadTask(Context context,
                    AdRequestConfig requestConfiguration,
                    AdRequestInfo info,
                    AdLoadCallback callback) {
    this.context = context;
    this.requestConfiguration = requestConfiguration;
    this.info = info;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // A null info gives null request data here too.
    new ae0(context,
        requestConfiguration,
        info == null ? null : info.getRequestData())
        .b(callback);
  }
}
