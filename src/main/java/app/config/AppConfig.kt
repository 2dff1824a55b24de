/*
 * configure runs the block at once on the caller's thread; nothing is stored or deferred.
 */
package app.config

/**
 * App-wide configuration entry point, run once from TurboApp.onCreate.
 */
object AppConfig {
    fun configure(block: () -> Unit) {
        block()
    }
}
