package unnamed

/**
 * A value class over one value: its property name and type.
 */
class SingleValueWrapper(val key: Name, val value: ValueType) : ResultWrapper() {
    override fun getItems(): List<Pair<Name, ValueType>> = listOf(key to value)
}
