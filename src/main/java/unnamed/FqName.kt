/*
 * Wraps a qualified name; equality, hash code and text all come from that one string.
 */
package unnamed

/**
 * A fully qualified name.
 */
class FqName(private val fqName: String) {
    fun asString(): String = fqName

    override fun equals(other: Any?): Boolean = other is FqName && other.fqName == fqName

    override fun hashCode(): Int = fqName.hashCode()

    override fun toString(): String = fqName
}
