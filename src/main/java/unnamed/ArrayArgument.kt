package unnamed

/**
 * An annotation argument that is an array.
 */
class ArrayArgument(name: Name?, val value: Array<*>) : NamedArgument(name)
