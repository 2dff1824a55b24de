/*
 * Declares the suspend call that posts the install referrer and reports its outcome as a Result.
 */
package data

import app.battery.Result

interface Repository {
    /**
     * Sends the install referrer to the postback url. A network failure is a ResultFailure with
     * a NetworkException.
     */
    suspend fun sendPostBack(referrer: String, url: String): Result<Int>
}
