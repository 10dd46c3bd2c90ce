package unnamed

import androidx.lifecycle.MutableLiveData

/** A call controller's status, with a value from the start. */
class MutableConnectionState<T>(value: T) : MutableLiveData<T>(value)
