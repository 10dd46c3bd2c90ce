package unnamed

import androidx.lifecycle.MutableLiveData

/** A call controller's status, with a value from the start. */
class MutableConnectionState<T>(value: T) : MutableLiveData<T>(value) {
    /** Sets the value on the main thread, posts it from any other. */
    fun postOrSetValue(value: T) = LiveDataExtensionsKt.postOrSetValue(this, value)
}
