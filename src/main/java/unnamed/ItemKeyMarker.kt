package unnamed

/**
 * Marks a type for the type checker.
 */
interface ItemKeyMarker
