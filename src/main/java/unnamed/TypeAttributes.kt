package unnamed

/**
 * The attributes of a type.
 */
interface TypeAttributes
