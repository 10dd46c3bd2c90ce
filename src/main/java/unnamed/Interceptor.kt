package unnamed

import kotlin.coroutines.Continuation

/**
 * Coroutine context element that wraps continuations passing through it.
 */
public interface Interceptor : CoroutineContext.Element {
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // Polymorphic keys match when they cover this element's key; otherwise only Key matches.
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractKeyedElement<*, *>) {
            @Suppress("UNCHECKED_CAST")
            if (key.a(this.key)) key.b(this) as? E else null
        } else {
            @Suppress("UNCHECKED_CAST")
            if (Key === key) this as E else null
        }

    /**
     * Removal yields EmptyCoroutineContext only for Key, or for a covering polymorphic key that also extracts a
     * non-null element. Otherwise the element stays.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractKeyedElement<*, *>) {
            if (key.a(this.key) && key.b(this) != null) EmptyCoroutineContext else this
        } else if (Key === key) EmptyCoroutineContext else this

    /**
     * Key for the coroutine context element of this interface.
     */
    public companion object Key : CoroutineContext.Key<Interceptor>
}
