/*
 * Wraps an item source in a new Projection on each call.
 */
package unnamed

/**
 * Makes projections.
 */
object Projections {
    fun of(source: ItemSource): Projection = Projection(source)
}
