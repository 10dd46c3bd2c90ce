package unnamed

/**
 * The constructor of a type.
 */
interface TypeConstructor
