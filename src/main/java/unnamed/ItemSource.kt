package unnamed

/**
 * Where a type comes from.
 */
interface ItemSource
