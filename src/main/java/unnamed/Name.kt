/*
 * Names are made only through identifier, which wraps the string unchanged; equality, hashing and
 * printing all use that string.
 */
package unnamed

/**
 * The name of a declaration.
 */
class Name private constructor(private val name: String) {
    fun asString(): String = name

    override fun equals(other: Any?): Boolean = other is Name && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun identifier(name: String): Name = Name(name)
    }
}
