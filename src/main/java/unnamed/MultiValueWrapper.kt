package unnamed

/**
 * A value class over several values: each property name with its type.
 */
class MultiValueWrapper(private val items: List<Pair<Name, ValueType>>) : ResultWrapper() {
    override fun getItems(): List<Pair<Name, ValueType>> = items
}
