package unnamed

import androidx.lifecycle.MutableLiveData

/** A call controller's status, with a value from the start; or a value still to come. */
class MutableConnectionState<T> : MutableLiveData<T> {
    constructor(value: T) : super(value)

    constructor() : super()
}
