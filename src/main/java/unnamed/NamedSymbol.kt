package unnamed

/**
 * A marker object, shown by its name.
 */
class NamedSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
