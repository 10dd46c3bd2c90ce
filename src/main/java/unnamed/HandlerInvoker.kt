package unnamed

/**
 * Calls a continuation's cancellation handlers.
 */
interface HandlerInvoker {
    fun callCancelHandler(handler: CancelHandler, cause: Throwable)

    fun callOnCancellation(onCancellation: (cause: Throwable) -> Unit, cause: Throwable)
}
