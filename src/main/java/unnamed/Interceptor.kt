package unnamed

/**
 * Coroutine context element that wraps continuations passing through it.
 */
public interface Interceptor : pz0.b {
    public fun <T> interceptContinuation(continuation: nv0<T>): nv0<T>

    public fun releaseInterceptedContinuation(continuation: nv0<*>)

    // Polymorphic keys match when they cover this element's key; otherwise only Key matches.
    public override operator fun <E : pz0.b> get(key: pz0.c<E>): E? =
        if (key is v<*, *>) {
            @Suppress("UNCHECKED_CAST")
            if (key.a(this.key)) key.b(this) as? E else null
        } else {
            @Suppress("UNCHECKED_CAST")
            if (Key === key) this as E else null
        }

    /**
     * Removal yields et1.l only for Key, or for a covering polymorphic key that also extracts a
     * non-null element. Otherwise the element stays.
     */
    override fun minusKey(key: pz0.c<*>): pz0 =
        if (key is v<*, *>) {
            if (key.a(this.key) && key.b(this) != null) et1.l else this
        } else if (Key === key) et1.l else this

    /**
     * Key for the coroutine context element of this interface.
     */
    public companion object Key : pz0.c<Interceptor>
}
