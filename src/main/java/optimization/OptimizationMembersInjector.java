/*
 * Field injection for OptimizationViewModel, run after OptimizationViewModelFactory has built it.
 */
package optimization;

import com.galmeren.turbocleaner.general.optimization.viewmodel.OptimizationViewModel;

import app.bluetooth.model.BluetoothController;

public final class OptimizationMembersInjector {
  /**
   * Writes the view model's lateinit bluetoothController field after construction.
   */
  public static void injectController(OptimizationViewModel instance, BluetoothController bluetoothController) {
    // Reading the field before this runs throws UninitializedPropertyAccessException.
    instance.bluetoothController = bluetoothController;
  }
}
