package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Carries events such as snackbars from anywhere in the app to the screen that shows them.
 */
class EventHub {
    private val mutableEvents = MutableLiveData<ShowableEvent>()

    val events: LiveData<ShowableEvent> get() = mutableEvents

    fun observe(): LiveData<ShowableEvent> = mutableEvents

    /** The last event posted, for the screen shown to observe. */
    val lastEvent: LiveData<ShowableEvent> get() = mutableEvents

    fun post(event: ShowableEvent) {
        if (Looper.myLooper() == Looper.getMainLooper()) mutableEvents.value = event else mutableEvents.postValue(event)
    }

    companion object {
        private val instance = EventHub()

        fun getInstance(): EventHub = instance
    }
}
