/*
 * Holds the fixed network timeouts; every Config instance carries the same values.
 */
package settings

object SettingsHolder {

    /**
     * Timeouts of the postback request, in milliseconds.
     */
    class Config {
        val connectTimeoutMillis = 15_000
        val readTimeoutMillis = 15_000
    }
}
