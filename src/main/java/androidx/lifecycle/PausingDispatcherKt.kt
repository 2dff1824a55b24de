package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenResumed(block: suspend CoroutineScope.() -> T): T {
    return whenStateAtLeast(Lifecycle.State.RESUMED, block)
}

/**
 * Runs block on a PausingDispatcher whose queue the controller gates by minState, on the main
 * thread; throws when the context has no Job.
 */
suspend fun <T> Lifecycle.whenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main.immediate) {
        val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = PausingDispatcher()
        val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
        try {
            withContext(dispatcher, block)
        } finally {
            // In finally, so the controller is finished even when block throws or is cancelled.
            controller.finish()
        }
    }
}
