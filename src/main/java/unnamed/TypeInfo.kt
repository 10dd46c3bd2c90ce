package unnamed

/**
 * A type, by name.
 */
class TypeInfo(val name: String) {
    override fun toString(): String = name
}
