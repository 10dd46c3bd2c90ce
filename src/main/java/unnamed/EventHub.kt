package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries the app's one-off events from where they happen to the screen that shows them.
 */
class EventHub {

    private val events = MutableLiveData<ShowableEvent>()

    /** The last event posted, for the screen shown to observe. */
    val lastEvent: LiveData<ShowableEvent> get() = events

    /** From any thread. */
    fun post(event: ShowableEvent) {
        events.postValue(event)
    }

    companion object {
        private val instance = EventHub()

        fun getInstance(): EventHub = instance
    }
}
