package unnamed

/**
 * Base of a context element stored under the given key.
 */
abstract class AbstractContextElement(private val baseKey: CoroutineContext.Key<*>?) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = checkNotNull(baseKey)
}
