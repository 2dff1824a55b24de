package os.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerCompat {

    /**
     * This is null if creating the async main-thread handler throws, so callers must handle null.
     */
    @JvmField
    val mainDispatcher: HandlerDispatcher? =
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), async = true)) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null


    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Messages from an async handler are not held back by sync barriers, such as those posted
        // around Choreographer frames.
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Below API 28, this uses the hidden (Looper, Callback, boolean async) constructor
                // through reflection.
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
