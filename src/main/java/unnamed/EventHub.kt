package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Carries one-off events, such as snackbars, from anywhere to the screen that shows them. */
class EventHub {
    private val events = MutableLiveData<ShowableEvent>()

    fun observe(): LiveData<ShowableEvent> = events

    fun post(event: ShowableEvent) {
        events.postValue(event)
    }

    companion object {
        private val instance = EventHub()

        fun getInstance(): EventHub = instance
    }
}
