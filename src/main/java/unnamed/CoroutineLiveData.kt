package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * The live data of a liveData block (androidx.lifecycle keeps its own internal).
 */
abstract class CoroutineLiveData : MediatorLiveData<Any?>() {
    /** Stops following the source that emitSource added. */
    abstract fun clearSource()
}
