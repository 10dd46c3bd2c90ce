package unnamed

/**
 * The queue that a task belongs to.
 */
class TaskQueue(val name: String)
