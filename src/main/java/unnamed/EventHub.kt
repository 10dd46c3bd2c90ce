package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries events from the app's services to the screen that is showing, which shows each event
 * that it has not shown yet.
 */
class EventHub {
    private val posted = MutableLiveData<ShowableEvent>()

    val events: LiveData<ShowableEvent> get() = posted

    fun post(event: ShowableEvent) {
        posted.postValue(event)
    }

    companion object {
        private val instance = EventHub()

        fun getInstance(): EventHub = instance
    }
}
