package unnamed

/**
 * The constructor of a type.
 */
interface xa6
