package unnamed

import androidx.lifecycle.MutableLiveData

/** A call controller's status, with a value from the start; or a value still to come. */
class MutableConnectionState<T> : MutableLiveData<T> {
    constructor(value: T) : super(value)

    constructor() : super()

    /** Sets the value on the main thread, posts it from any other. */
    fun postOrSetValue(value: T) = LiveDataExtensionsKt.postOrSetValue(this, value)
}
