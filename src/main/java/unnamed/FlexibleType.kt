package unnamed

/**
 * A type between a lower and an upper bound, as Java types are.
 */
abstract class FlexibleType(val lowerBound: SimpleType, val upperBound: SimpleType) : BaseSessionBuilder()
