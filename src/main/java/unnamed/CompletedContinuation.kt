/*
 * Records a continuation's final result together with the handlers and cause used if it is
 * cancelled.
 */
package unnamed

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    val hasCancelled: Boolean get() = (cancelCause != null)

    /**
     * Passes the same cause to whichever of the two handlers is set, the cancel handler first.
     */
    fun invokeHandlers(invoker: HandlerInvoker, cause: Throwable) {
        cancelHandler?.let { invoker.callCancelHandler(it, cause) }
        onCancellation?.let { invoker.callOnCancellation(it, cause) }
    }
}
