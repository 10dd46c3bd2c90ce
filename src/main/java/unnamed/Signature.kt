package unnamed

/**
 * A JVM member signature: a field or a method, by name and descriptor.
 */
sealed class Signature {
    abstract val name: String
    abstract val desc: String

    data class Field(override val name: String, override val desc: String) : Signature()

    data class Method(override val name: String, override val desc: String) : Signature()
}
