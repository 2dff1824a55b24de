/*
 * Reads the post-back url from remote config. Construction takes the shared FirebaseRemoteConfig
 * instance and applies a one-hour minimum fetch interval and the XML defaults. fetchPostbackUrl
 * fetches and activates, blocks on the task off the main thread, and returns either the
 * postback_url value or a ResultFailure. The exception type in that failure tells the caller how
 * to treat it.
 */
package app.bluetooth.model

import android.util.Log
import app.battery.Result
import com.galmeren.turbocleaner.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Wraps the FirebaseRemoteConfig singleton; settings and defaults are applied before the instance
 * is kept, so every fetch uses them.
 */
class RemoteConfigManager {
    private val remoteConfig: FirebaseRemoteConfig

    init {
        // The hash code tells instances apart in the log, since every factory call builds another
        // manager.
        Log.d("INSTANCE_TAG", "RemoteConfigManager: " + hashCode())
        Log.d("TAG_POSTBACK", "Getting FirebaseRemoteConfig instance...")

        val instance = FirebaseRemoteConfig.getInstance()

        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        instance.setConfigSettingsAsync(settings)
        instance.setDefaultsAsync(R.xml.remote_config_defaults)

        this.remoteConfig = instance
        Log.d("TAG_POSTBACK", "Installed config instance.")
    }

    /**
     * Always returns a Result and never throws. It waits for the fetch on Dispatchers.IO, so it may
     * be called from any thread.
     */
    suspend fun fetchPostbackUrl(): Result<String> = withContext(Dispatchers.IO) {
        // The first two catches match only when the task's exception is itself a timeout or an
        // unknown host; a network cause wrapped inside a Firebase exception reaches a later catch
        // instead.
        try {
            val task = remoteConfig.fetchAndActivate()

            // Blocks until the fetch finishes; a failure here is reported through the task below
            try {
                // Tasks.await wraps a failure in ExecutionException, so rethrowing task.exception
                // below lets the catches see the underlying type. An interrupted wait leaves the
                // task unfinished, which leads to the fallback exception.
                Tasks.await(task)
            } catch (ignored: Throwable) {
            }

            if (task.isSuccessful) {
                // Success here means only that the fetch finished; a key with no fetched value
                // yields its default.
                val postbackUrl = remoteConfig.getString("postback_url")
                Result.ResultSuccess(postbackUrl)
            } else {
                // Guarantees that an unsuccessful task always throws, so it reaches one of the
                // catches below.
                throw task.exception ?: Exception("Task is not successful. The reason is unknown.")
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts and unreachable hosts are only logged, not reported to Crashlytics.
            Log.e("TAG_POSTBACK", e.message.toString())
            Result.ResultFailure(e)
        } catch (e: UnknownHostException) {
            Log.e("TAG_POSTBACK", e.message.toString())
            Result.ResultFailure(e)
        } catch (e: FirebaseRemoteConfigClientException) {
            Log.e("TAG_POSTBACK", e.message.toString())
            // The transient fetch failure is passed on as the one network failure type, so the
            // caller retries it later.
            Result.ResultFailure(NetworkException(e))
        } catch (e: Exception) {
            // toString turns a null message into "null" for the log.
            Log.e("TAG_POSTBACK", e.message.toString())
            // Only the message is reported, so the original exception type and stack trace are not
            // recorded.
            FirebaseCrashlytics.getInstance().recordException(Throwable(e.message))
            Result.ResultFailure(e)
        }
    }
}
