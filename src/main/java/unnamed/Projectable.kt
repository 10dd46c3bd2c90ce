package unnamed

/**
 * Something that can be given as a type projection.
 */
interface Projectable {
    fun toProjection(): Projection
}
