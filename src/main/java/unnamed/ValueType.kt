package unnamed

/**
 * The type of a value held by a value class.
 */
interface ValueType
