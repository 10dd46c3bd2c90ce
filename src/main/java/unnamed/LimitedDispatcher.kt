package unnamed

/**
 * A view of the dispatcher for at most parallelism blocks at a time: the others wait in order until
 * a running one ends.
 */
class LimitedDispatcher(private val dispatcher: CoroutineDispatcher, val parallelism: Int) : CoroutineDispatcher() {
    private val queue = ArrayDeque<Runnable>()
    private var running = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        synchronized(queue) {
            queue.addLast(block)
            if (running >= parallelism) return
            running++
        }
        // Each worker runs queued blocks until none is left.
        dispatcher.dispatch(context, Runnable {
            while (true) {
                val next = synchronized(queue) { queue.removeFirstOrNull().also { if (it == null) running-- } } ?: break
                next.run()
            }
        })
    }
}
