package unnamed

/**
 * Context of a coroutine made of [Element] instances.
 * Every element in this context has a unique [Key].
*/
public interface CoroutineContext {
  /**
   * Returns the element with the given [key] from this context or `null`.
  */
  public operator fun <E: Element> get(key: Key<E>): E?
  
  /**
   * Accumulates entries of this context starting with [initial] value and applying [operation]
   * from left to right to current accumulator value and each element of this context.
  */
  public fun <R> fold(initial: R, operation: (R, Element) -> R): R
  
  /**
   * Returns a context containing elements from this context and elements from  other [context].
   * The elements from this context with the same key as in the other one are dropped.
   * A continuation interceptor, if present, is kept as the last element.
  */
  public operator fun plus(context: CoroutineContext): CoroutineContext {
    // Folding starts from this context, so each element of the other context replaces one with the
    // same key.
    return if (context === EmptyCoroutineContext) this else context.fold(this) { acc, element ->
      val removed = acc.minusKey(element.key)
      // With nothing left, the element stands alone without a CombinedContext wrapper.
      if (removed === EmptyCoroutineContext) element else {
        // The interceptor is taken out and re-added so that it stays the last element.
        val interceptor = removed[Interceptor]
        if (interceptor == null) CombinedContext(removed, element) else {
          val left = removed.minusKey(Interceptor)
          // Example: this holds only interceptor I; adding element A gives CombinedContext(A, I).
          if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
            CombinedContext(CombinedContext(left, element), interceptor)
        }
      }
    }
  }
  
  /**
   * Returns a context containing elements from this context, but without an element with
   * the specified [key].
  */
  public fun minusKey(key: Key<*>): CoroutineContext
  
  /**
   * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
  */
  public interface Key<E: Element>
  
  /**
   * An element of the [CoroutineContext]. An element of the coroutine context is a singleton
   * context by itself.
  */
  public interface Element: CoroutineContext {
    /**
     * A key of this coroutine context element.
    */
    public val key: Key<*>
    
    /**
     * An element is a one-entry context; keys are compared with equals.
     */
    public override operator fun <E: Element> get(key: Key<E>): E? =
      @Suppress("UNCHECKED_CAST")
      if (this.key == key) this as E else null
    
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
      operation(initial, this)
    
    public override fun minusKey(key: Key<*>): CoroutineContext =
      if (this.key == key) EmptyCoroutineContext else this
  }
}
