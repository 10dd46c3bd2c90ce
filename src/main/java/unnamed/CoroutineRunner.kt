package unnamed

/**
 * The scope of a liveData block: emit sets the live data's value.
 */
interface CoroutineRunner {
    suspend fun emit(value: Any?)
}
