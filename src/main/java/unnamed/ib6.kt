package unnamed

/**
 * The attributes of a type.
 */
interface ib6
