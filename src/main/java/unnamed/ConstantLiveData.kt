package unnamed

import androidx.lifecycle.LiveData

/** LiveData that holds one value from the start. */
class ConstantLiveData<T>(value: T) : LiveData<T>(value)
