package unnamed

abstract class QueuedTask(
    val name: String,
    val daemon: Boolean = true
) {
    /** The queue holding this task, or null if this task is not enqueued. */
    var queue: TaskQueue? = null
        private set

    /** The time of the next execution, or -1 if none is set. */
    var nextExecuteNanoTime: Long = -1L

    /** Assigns this task to [queue]; a task may belong to one queue only. */
    fun initQueue(queue: TaskQueue) {
        // Assigning the same queue again is a no-op. Assigning any other queue after the first one
        // throws, and the queue can't be cleared from outside this class.
        if (this.queue === queue) return

        if (this.queue != null) {
            throw IllegalStateException("task is in multiple queues")
        }

        this.queue = queue
    }

    abstract fun runOnce(): Long

    override fun toString(): String {
        return name
    }
}
