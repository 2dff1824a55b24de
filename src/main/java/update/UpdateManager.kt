/*
 * The constructor asks Play for update info. When a flexible update is available, it registers
 * installStateListener and starts the flow; the listener unregisters itself and offers the restart
 * once the download completes. The owning activity must forward two calls: onActivityResult, which
 * drops the listener when the user declines, and onResume, which offers the restart for a download
 * that finished while no listener was registered.
 */
package update

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmeren.turbocleaner.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Flexible in-app update through Google Play: checks for an update when created, lets Play
 * download it in the background and offers a restart on rootView once it is downloaded. Without
 * the Play Store the update-info task fails and nothing happens.
 */
class UpdateManager(private val activity: Activity, private val rootView: ConstraintLayout) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Unregistered before the snackbar shows, so later state updates do not show it
                // again.
                appUpdateManager.unregisterListener(this)
                showRestartSnackbar()
            }
        }
    }

    init {
        // The init block follows the property initialisers, so appUpdateManager and
        // installStateListener are already set when the check starts.
        checkForUpdate()
    }

    private fun checkForUpdate() {
        // Both conditions must hold, so an update that allows only the immediate type is not
        // started here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // The listener is only needed while Play downloads the update.
                appUpdateManager.registerListener(installStateListener)
                // REQUEST_CODE_UPDATE ties the flow's result to onActivityResult below.
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                    REQUEST_CODE_UPDATE
                )
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than OK means the user declined or the flow failed, so no download
        // follows.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != Activity.RESULT_OK) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    fun onResume() {
        // A download that finished while the app was in the background is offered again here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                // Each resume that finds a finished download shows the snackbar again.
                showRestartSnackbar()
            }
        }
    }

    private fun showRestartSnackbar() {
        // completeUpdate hands over to Play, which installs the update and restarts the app.
        Snackbar.make(rootView, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_restart) { appUpdateManager.completeUpdate() }
            .show()
    }

    companion object {
        /**
         * Any value works as long as onActivityResult compares against this same constant.
         */
        private const val REQUEST_CODE_UPDATE = 1001
    }
}
