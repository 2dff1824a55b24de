/*
 * Contract for handing a GeneralActivity its dependencies in one inject call.
 */
package app.ads;

import com.galmeren.turbocleaner.general.base.GeneralActivity;

public interface ActivityInjector {
    void inject(GeneralActivity activity);
}
