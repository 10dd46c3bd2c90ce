package unnamed

/**
 * An annotation argument that is an enum constant.
 */
class EnumArgument(name: Name?, val value: Enum<*>) : NamedArgument(name)
