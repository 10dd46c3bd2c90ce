package unnamed

/**
 * Options an unwrapped type can be given.
 */
interface SessionOptions
