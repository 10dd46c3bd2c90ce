package unnamed

/**
 * An annotation argument that is a class.
 */
class ClassArgument(name: Name?, val value: Class<*>) : NamedArgument(name)
