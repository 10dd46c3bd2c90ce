package unnamed

/**
 * A source an unwrapped type can be given.
 */
interface SessionSource
