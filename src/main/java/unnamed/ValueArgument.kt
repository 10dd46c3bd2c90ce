package unnamed

/**
 * An annotation argument that is any other value.
 */
class ValueArgument(name: Name?, val value: Any) : NamedArgument(name)
