package unnamed

/**
 * Makes the lazily computed values of the declarations it serves.
 */
open class StorageManager(private val debugName: String) {
    fun <T : Any> createLazyValue(computable: () -> T): LazyValue<T> {
        val value = lazy(computable)
        return object : LazyValue<T> {
            override fun invoke(): T = value.value
        }
    }

    /** Remembers the result for each key, null results too. */
    fun <V : Any> createNullableMemoizedFunction(compute: (Any?) -> V?): (Any?) -> V? {
        val results = HashMap<Any?, Any?>()
        return { key -> synchronized(results) { results.getOrPut(key) { compute(key) } } as V? }
    }

    override fun toString(): String = debugName

    companion object {
        /** A storage manager for values used on one thread only. */
        @JvmField
        val NO_LOCKS = StorageManager("NO_LOCKS")
    }
}
