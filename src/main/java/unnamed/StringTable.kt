package unnamed

/**
 * The strings of a metadata table, by index.
 */
interface StringTable {
    fun getString(index: Int): String
}
