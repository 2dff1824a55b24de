/*
 * Turns off the Bluetooth adapter taken from the system BluetoothManager, asking PermissionHelper
 * first where the platform requires it.
 */
package app.bluetooth.model

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build

class BluetoothController(private val context: Context, private val permissionManager: PermissionHelper) {

    private val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val bluetoothAdapter = bluetoothManager.adapter

    @Suppress("DEPRECATION")
    fun disableBluetooth(): Boolean {
        // From Android 12 (S) on, disabling needs the BLUETOOTH_CONNECT runtime permission;
        // without it, false is returned and nothing is tried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || permissionManager.isPermissionGranted(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        ) {
            return bluetoothAdapter.disable()
        } else {
            return false
        }
    }
}
