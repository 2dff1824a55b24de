/*
 * A static setter assigns a PermissionHelper directly to BatterySaverFragment's public
 * permissionManager field.
 */
package app.power;

import app.bluetooth.model.PermissionHelper;

public final class FragmentPermissionBinder {

    public static void bindPermissionManager(BatterySaverFragment fragment, PermissionHelper permissionManager) {
        fragment.permissionManager = permissionManager;
    }
}
