package mediation;

/**
 * Callback that reports a failed load of a mediated ad.
 *
 * @param <MediationAdT> the type of mediated ad
 * @param <MediationAdCallbackT> the type of mediated callback
 */
public interface MediationLoadCallback<MediationAdT, MediationAdCallbackT> {

  /**
   * Called when the ad fails to load.
   *
   * @param error the load error
   */
  void onLoadFailure(h3.a_2 error);
}
