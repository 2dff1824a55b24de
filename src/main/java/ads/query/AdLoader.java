package ads.query;

import android.content.Context;

import ads.AdRequestConfig;
import ads.AdRequestInfo;
import ads.client.FlagStore;
import ads.client.QuerySignals;

import com.google.android.gms.internal.ads.ae0;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.vz;

/**
 * Loads an ad either on the calling thread or, when both flags are set, on a background executor.
 */
public class AdLoader {
  private final QuerySignals signals;

  public AdLoader(QuerySignals signals) {
    this.signals = signals;
  }

  public static void load(Context context, AdRequestConfig requestConfiguration,
                          AdRequestInfo info, AdLoadCallback callback) {
    // Runs before either flag is read.
    gy.c(context);
    // Both flags must be true to go async; if either is false, the load runs synchronously below.
    if ((Boolean) vz.k.e()) {
      if (((Boolean) FlagStore.getInstance().getValue(gy.M8)).booleanValue()) {
        ck0.b.execute(new AdLoadTask(context, requestConfiguration, info, callback));
        return;
      }
    }

    // A null info passes null request data rather than failing.
    new ae0(context, requestConfiguration,
        info == null ? null : info.getRequestData()).b(callback);
  }

  public String getSignals() {
    return signals.asString();
  }
}
