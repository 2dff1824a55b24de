/*
 * Performs the postback GET, keeping only the status code, with timeouts from
 * SettingsHolder.Config; any IOException on the way comes out as NetworkException.
 */
package purchases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkException
import settings.SettingsHolder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PurchaseRepository(private val config: SettingsHolder.Config) {

    /**
     * Sends a plain HTTP GET on Dispatchers.IO and returns the response code. A failure to reach
     * the server throws NetworkException; a malformed url throws MalformedURLException.
     */
    suspend fun get(url: String): Int = withContext(Dispatchers.IO) {
        // Built outside the try, so a MalformedURLException, though an IOException, is not
        // wrapped.
        val requestUrl = URL(url)
        try {
            val connection = requestUrl.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = config.connectTimeoutMillis
                connection.readTimeout = config.readTimeoutMillis
                connection.requestMethod = "GET"
                connection.responseCode
            } finally {
                // Runs even when reading the code throws, so the connection is released before the
                // exception is wrapped.
                connection.disconnect()
            }
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
