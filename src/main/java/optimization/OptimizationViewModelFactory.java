/*
 * Constructs OptimizationViewModel from its four constructor arguments;
 * OptimizationMembersInjector.injectController must follow before the controller is used.
 */
package optimization;

import android.content.Context;

import com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel;
import com.google.android.gms.ads.AdRequest;

import app.bluetooth.model.SharedPrefs;
import usecase.PostBackUseCase;

public final class OptimizationViewModelFactory {
  /**
   * Builds a new view model on every call; its bluetoothController is still unset.
   */
  public static OptimizationViewModel newInstance(Context context, AdRequest adRequest,
      PostBackUseCase postBackUseCase, SharedPrefs sharedPrefs) {
    // Nothing is cached here, so any reuse of one view model must come from the caller.
    return new OptimizationViewModel(context, adRequest, postBackUseCase, sharedPrefs);
  }
}
