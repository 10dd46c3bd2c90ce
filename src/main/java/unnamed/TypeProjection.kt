package unnamed

/**
 * A type as a substitution gives it.
 */
interface TypeProjection
