package unnamed

/**
 * Where a type stands: in, out or invariant.
 */
enum class Position {
    IN_VARIANCE,
    OUT_VARIANCE,
    INVARIANT
}
