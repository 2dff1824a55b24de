/*
 * Implements Repository.sendPostBack: it adds the referrer to the url, requests it through
 * PurchaseRepository.get, and maps the status code or an IOException into a Result.
 */
package cleanup

import android.net.Uri
import app.battery.Result
import data.Repository
import purchases.PurchaseRepository
import java.io.IOException

class CleanupUseCase(private val purchaseRepository: PurchaseRepository) : Repository {

    /**
     * Calls the postback url with the referrer added as the query parameter "referrer". Success
     * is a 2xx response code; an unreachable server fails with NetworkException, a malformed url
     * with MalformedURLException.
     */
    override suspend fun sendPostBack(referrer: String, url: String): Result<Int> {
        // appendQueryParameter keeps existing parameters and percent-encodes the value, so a url
        // ending ?a=1 with referrer x=y becomes ?a=1&referrer=x%3Dy.
        val postBackUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter("referrer", referrer)
            .build()
            .toString()
        return try {
            val responseCode = purchaseRepository.get(postBackUrl)
            // Redirects count as failure: 204 succeeds, 302 fails.
            if (responseCode in 200..299) {
                Result.ResultSuccess(responseCode)
            } else {
                Result.ResultFailure(Exception("Postback answered HTTP $responseCode"))
            }
        } catch (e: IOException) {
            // Only IOException is caught; any other exception from get propagates to the caller.
            Result.ResultFailure(e)
        }
    }
}
