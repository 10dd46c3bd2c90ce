package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend block that makes its own continuation.
 */
abstract class ly {
    abstract fun a(receiver: Any?, completion: Continuation<*>): Continuation<Unit>
}
