package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LifecycleCoroutineRunner(target: androidx.lifecycle.c, context: CoroutineContext) : CoroutineRunner
{
    var target: androidx.lifecycle.c = target
        private set

    private val _context = context + Dispatchers.Main.immediate

    override suspend fun emit(value: Any?)
    {
        withContext(_context) {
            target.s()
            target.o(value)
        }
    }
}
