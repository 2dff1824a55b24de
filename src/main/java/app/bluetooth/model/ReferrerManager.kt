/*
 * Fetches the install referrer string from the Play install referrer service and checks its
 * format. getReferrer builds a client, hands it a listener, then suspends on a replaying shared
 * flow until the listener emits a success or failure Result. The listener emits from the caller's
 * scope on Dispatchers.IO, records failures in Crashlytics and the log, and ends the client
 * connection after each handled answer. isValidReferrer matches the string separately against a
 * pattern that needs cnv_id and srv_id.
 */
package app.bluetooth.model

import android.content.Context
import android.util.Log
import app.battery.Result
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class ReferrerManager(private val context: Context) {

    companion object {
        private const val TAG_POSTBACK = "TAG_POSTBACK"
        /**
         * Must match the whole string, with cnv_id= before &srv_id=: "a?cnv_id=1&srv_id=2" passes,
         * while "srv_id=2&cnv_id=1" fails because no &srv_id= follows cnv_id=.
         */
        private const val REGEX_REFERRER = ".*cnv_id=.*&srv_id=.*"
    }

    /**
     * Every answer of the client emits into the flow (a failure for anything but OK), and only
     * while the scope is active.
     */
    suspend fun getReferrer(scope: CoroutineScope): Result<String> {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        // replay keeps an answer given inside startConnection, before first() subscribes.
        val flow = MutableSharedFlow<Result<String>>(replay = 1)
        referrerClient.startConnection(InstallReferrerListener(referrerClient, scope, flow))
        // Suspends until the listener emits a result
        return flow.first()
    }

    fun isValidReferrer(referrer: String): Boolean =
        Pattern.compile(REGEX_REFERRER).matcher(referrer).matches()

    private class InstallReferrerListener(
        private val client: InstallReferrerClient,
        private val scope: CoroutineScope,
        private val flow: MutableSharedFlow<Result<String>>
    ) : InstallReferrerStateListener {

        // Shared by every failure path: the message goes to Crashlytics as a Throwable and to the
        // error log, a ResultFailure wrapping it is emitted, and then the client connection is
        // closed.
        private fun reportError(message: String) {
            FirebaseCrashlytics.getInstance().recordException(Throwable(message))
            Log.e(TAG_POSTBACK, message)
            if (scope.isActive) {
                scope.launch(Dispatchers.IO) {
                    flow.emit(Result.ResultFailure(Exception(message)))
                }
            }
            client.endConnection()
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Read inside the callback while the connection is still open, so the
                    // endConnection call below has to stay after this read.
                    val referrer = client.installReferrer.installReferrer
                    Log.d(
                        TAG_POSTBACK,
                        "InstallReferrerResponse.OK. Got referrer: $referrer"
                    )
                    // The emit runs in a launched coroutine because this callback is not a suspend
                    // function; the isActive check skips it once the caller's scope is cancelled.
                    if (scope.isActive) {
                        scope.launch(Dispatchers.IO) {
                            flow.emit(Result.ResultSuccess(referrer))
                        }
                    }
                    client.endConnection()
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    reportError("InstallReferrerResponse.SERVICE_UNAVAILABLE")
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    reportError("InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR ->
                    reportError("InstallReferrerResponse.DEVELOPER_ERROR")
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED ->
                    reportError("InstallReferrerResponse.SERVICE_DISCONNECTED")
                InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR ->
                    reportError("InstallReferrerResponse.PERMISSION_ERROR")
            }
        }

        // A dropped service connection goes through the same failure path as the error response
        // codes.
        override fun onInstallReferrerServiceDisconnected() {
            reportError("InstallReferrerService disconnected")
        }
    }
}
