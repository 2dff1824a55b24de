/*
 * Builds a new PostBackUseCase on each call from the preferences wrapper, the referrer manager,
 * the repository and the remote config manager, passing them straight through in the order its
 * constructor takes them.
 */
package app.billing;

import app.bluetooth.model.ReferrerManager;
import app.bluetooth.model.RemoteConfigManager;
import app.bluetooth.model.SharedPrefs;
import data.Repository;
import usecase.PostBackUseCase;

public final class PostBackUseCaseFactory {
  public static PostBackUseCase providePostBackUseCase(BillingModule module, SharedPrefs sharedPrefs,
      ReferrerManager referrerManager, Repository repository, RemoteConfigManager remoteConfigManager) {
    return new PostBackUseCase(sharedPrefs, referrerManager, repository, remoteConfigManager);
  }
}
