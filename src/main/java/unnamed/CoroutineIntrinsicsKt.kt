package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns a continuation that starts the block only when resumed; no interceptor is applied here.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    val probeCompletion = CoroutineDebugProbes.a(completion)
    // When the block is an ContinuationBuildingBlock, it builds its own continuation and no wrapper object is made.
    return if (this is ContinuationBuildingBlock) {
        a(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // An empty context uses RestrictedContinuation; any other context is handed to InterceptableContinuation along with the completion.
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuation(probeCompletion as Continuation<Any?>) {
                private var label = 0

                // First resume starts the block, second resume delivers its result.
                override fun o(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            ResultFailureThrower.b(result)
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }

                        1 -> {
                            // Moving to 2 makes any later resume hit the error branch instead of
                            // running the block again.
                            label = 2
                            ResultFailureThrower.b(result)
                            result
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : InterceptableContinuation(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                // First resume starts the block, second resume delivers its result.
                override fun o(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            ResultFailureThrower.b(result)
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }

                        1 -> {
                            // Moving to 2 makes any later resume hit the error branch instead of
                            // running the block again.
                            label = 2
                            ResultFailureThrower.b(result)
                            result
                        }

                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

/**
 * Continuations that are not InterceptableContinuation, or whose v() gives null, come back unchanged.
 */
fun <T> Continuation<T>.interceptedOrSelf(): Continuation<T> =
    (this as? InterceptableContinuation)?.v() as Continuation<T>? ?: this
