/*
 * Holds one keyed value or named value pairs; mapItems rebuilds the same variant with transformed
 * values.
 */
package unnamed

sealed class ResultWrapper {
    fun mapItems(transform: (ValueType) -> ValueType): ResultWrapper {
        return when (this) {
            is SingleValueWrapper -> {
                SingleValueWrapper(key, transform(value))
            }

            is MultiValueWrapper -> {
                // Each pair keeps its name and order.
                MultiValueWrapper(getItems().map { Pair(it.first, transform(it.second)) })
            }
        }
    }

    abstract fun getItems(): List<Pair<Name, ValueType>>
}
