package unnamed

/**
 * A key that also finds elements stored under its base key, when safeCast takes them.
 */
abstract class AbstractKeyedElement<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {
    private val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractKeyedElement<*, *>) baseKey.topmostKey else baseKey

    fun a(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key

    fun b(element: CoroutineContext.Element): E? = safeCast(element)
}
