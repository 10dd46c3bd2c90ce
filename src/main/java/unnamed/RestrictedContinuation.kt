package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation of a block that runs with no context: each resume runs o.
 */
abstract class RestrictedContinuation(private val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    abstract fun o(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { o(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }
}
