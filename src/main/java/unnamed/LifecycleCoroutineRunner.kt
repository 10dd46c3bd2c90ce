/*
 * Delivers emitted values to a CoroutineLiveData on the main thread, first clearing its source and
 * then setting the new value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LifecycleCoroutineRunner(target: CoroutineLiveData, context: CoroutineContext) : CoroutineRunner
{
    var target: CoroutineLiveData = target
        private set

    // Dispatchers.Main.immediate is added last, so it replaces any dispatcher in the given
    // context, and callers already on the main thread run without being re-dispatched.
    private val _context = context + Dispatchers.Main.immediate

    override suspend fun emit(value: Any?)
    {
        withContext(_context) {
            target.clearSource()
            target.value = value
        }
    }
}
