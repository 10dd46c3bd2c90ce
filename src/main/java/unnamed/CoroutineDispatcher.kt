/*
 * Base dispatcher stored in a context under the Interceptor key. It wraps each intercepted
 * continuation in a DispatchedContinuation bound to itself, and subclasses supply dispatch.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class CoroutineDispatcher : AbstractContextElement(Interceptor), Interceptor {

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
            DispatchedContinuation(this, continuation)

    /**
     * The cast throws for any continuation that interceptContinuation did not produce.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }

    open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * Checks the count before wrapping this dispatcher in a LimitedDispatcher.
     */
    open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism)
    }

    override fun toString(): String = "$classSimpleName@$hexAddress"

    // Resolves dispatchers stored under the ContinuationInterceptor key
    companion object Key : AbstractKeyedElement<Interceptor, CoroutineDispatcher>(Interceptor, { element: CoroutineContext.Element -> element as? CoroutineDispatcher })
}
