package unnamed

import kotlin.coroutines.Continuation

/**
 * A suspend block that makes its own continuation.
 */
abstract class ContinuationBuildingBlock {
    abstract fun a(receiver: Any?, completion: Continuation<*>): Continuation<Unit>
}
