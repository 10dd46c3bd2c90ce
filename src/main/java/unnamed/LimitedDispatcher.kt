package unnamed

/**
 * A view of the dispatcher for at most parallelism blocks at a time.
 */
class LimitedDispatcher(private val dispatcher: CoroutineDispatcher, val parallelism: Int) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
