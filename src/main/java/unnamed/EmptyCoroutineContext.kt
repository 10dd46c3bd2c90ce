/*
 * Holds nothing: lookups find no element, fold returns the initial value, and adding another
 * context gives that context.
 */
package unnamed

/**
 * The context with no elements.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun toString(): String = "EmptyCoroutineContext"
}
