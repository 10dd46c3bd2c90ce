package unnamed

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds one fixed value from the start.
 */
class ValueLiveData<T>(value: T) : LiveData<T>(value)
