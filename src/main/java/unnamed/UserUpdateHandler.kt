package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells the screens that show the user's data that the server has changed it.
 */
object UserUpdateHandler {
    private val updates = MutableLiveData<Long>()

    /** The time of the last change, posted on each one. */
    val userUpdated: LiveData<Long> get() = updates

    fun onUserUpdated() {
        updates.postValue(System.currentTimeMillis())
    }
}
