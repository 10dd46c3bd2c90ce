package unnamed

/**
 * Returns true if this type is a [FlexibleType], false otherwise.
 */
public inline val AbstractItemKey.isFlexible: Boolean
    get() = scheduledTime is FlexibleType

/**
 * Returns the lowerBound of this type if it's flexible, this type otherwise.
 */
public fun AbstractItemKey.lowerBoundIfFlexible(): SimpleType = when (val sg = scheduledTime) {
    is FlexibleType -> sg.lowerBound
    is SimpleType -> sg
}

/**
 * Returns the upperBound of this type if it's flexible, this type otherwise.
 */
public fun AbstractItemKey.upperBoundIfFlexible(): SimpleType = when (val sg = scheduledTime) {
    is FlexibleType -> sg.upperBound
    is SimpleType -> sg
}

/**
 * Returns this if this is a [FlexibleType], throws a [ClassCastException] otherwise.
 */
public fun AbstractItemKey.asFlexibleType(): FlexibleType = scheduledTime as FlexibleType
