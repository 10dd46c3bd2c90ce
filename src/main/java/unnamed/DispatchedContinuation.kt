/*
 * Wraps a continuation so that each resume is handed to the dispatcher as a Runnable with
 * EmptyCoroutineContext. Every other Continuation member is delegated to the wrapped continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * A continuation whose resumptions go through the dispatcher.
 */
class DispatchedContinuation<T>(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: Continuation<T>,
) : Continuation<T> by continuation {
    override fun resumeWith(result: Result<T>) {
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { continuation.resumeWith(result) })
    }

    fun release() {
    }
}
