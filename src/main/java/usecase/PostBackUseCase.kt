/*
 * Sends the install referrer to a remote postback url once, keeping its progress in shared
 * preferences so a later call can skip or resume. The flow checks the sent flag, reuses a saved
 * referrer or fetches and validates a new one, gets the url from remote config, and posts both
 * through the repository. A referrer that fails validation, and any failure that is not a network
 * error, set the flag permanently. Network failures leave the flag unset so that a later call
 * retries.
 */
package usecase

import android.util.Log

import app.battery.Result

import app.bluetooth.model.ReferrerManager
import app.bluetooth.model.RemoteConfigManager
import app.bluetooth.model.SharedPrefs

import data.Repository

import kotlinx.coroutines.CoroutineScope

import network.NetworkException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PostBackUseCase(private val sharedPref: SharedPrefs,
                      private val referrerManager: ReferrerManager,
                      private val repository: Repository,
                      private val remoteConfigManager: RemoteConfigManager) {

    /**
     * The result is true on every path, so callers learn the outcome only through the stored sent
     * flag and the saved referrer.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {

        var installReferrer: String?

        if (sharedPref.isReferrerSent()) {
            Log.d("TAG_POSTBACK", "invoke() -> Referrer was sent before. Skipping...")
            return true
        } else {
            Log.d("TAG_POSTBACK", "invoke: Referrer was not sent before. Getting referrer...")
        }

        // If an earlier call saved a referrer, it is reused here, so a retry after a network
        // failure does not fetch it again.
        installReferrer = sharedPref.getSavedReferrer()
        if (installReferrer.isNullOrEmpty()) {
            Log.d("TAG_POSTBACK", "invoke: Referrer info is null or empty. Getting...")
            referrerManager.getReferrer(scope).let {
                // When getting the referrer fails, the call returns without setting the sent flag,
                // so the next call tries again.
                when (it) {
                    is Result.ResultSuccess -> {
                        if (referrerManager.isValidReferrer(it.data)) {
                            Log.d("TAG_POSTBACK", "Got referrer. Matched: ${it.data}")
                            installReferrer = it.data
                            // The referrer is saved before the url fetch and the send, so a retry
                            // after a network error can use it.
                            sharedPref.saveReferrer(installReferrer!!)
                        } else {
                            Log.d("TAG_POSTBACK", "Got referrer. Didn't matched: ${it.data}")
                            // A referrer that does not match is marked as sent, so it is never
                            // fetched or posted again.
                            sharedPref.setReferrerSent(true)
                            return true
                        }
                    }
                    is Result.ResultFailure -> {
                        // Failed to get referrer.
                        return true
                    }
                }
            }
        }

        Log.d("TAG_POSTBACK", "invoke: Getting postback url...")
        val postbackUrl: String
        remoteConfigManager.fetchPostbackUrl().let {
            when (it) {
                is Result.ResultSuccess -> {
                    postbackUrl = it.data
                }
                is Result.ResultFailure -> {
                    // If the url fetch fails, the same retry rule applies as for a failed send,
                    // and the saved referrer is kept.
                    giveUpUnlessNetworkError(it.exception)
                    return true
                }
            }
        }

        // At this point installReferrer is non-null: it is either a saved non-empty value or a
        // referrer that passed validation.
        repository.sendPostBack(installReferrer!!, postbackUrl).let {
            when (it) {
                is Result.ResultSuccess -> {
                    Log.d("TAG_POSTBACK", "Referrer was sent successfully.")
                    sharedPref.setReferrerSent(true)
                }
                is Result.ResultFailure -> {
                    Log.d("TAG_POSTBACK", "Referrer was not sent: ${it.exception.message}")
                    giveUpUnlessNetworkError(it.exception)
                }
            }
        }

        return true
    }

    /**
     * Network errors leave the flag unset so the postback is retried later, with the saved
     * referrer; any other error (an HTTP error, a malformed url) gives up permanently.
     */
    private fun giveUpUnlessNetworkError(exception: Exception) {
        when (exception) {
            is SocketTimeoutException,
            is UnknownHostException,
            is NetworkException -> {
                // Network error
            }
            else -> {
                sharedPref.setReferrerSent(true)
            }
        }
    }
}
