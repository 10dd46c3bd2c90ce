package unnamed

/**
 * A type argument as it is projected.
 */
class Projection(val source: ItemSource)
