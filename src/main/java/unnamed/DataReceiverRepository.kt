package unnamed

import androidx.lifecycle.LiveData

/**
 * Listens for a code that arrives on the device; "" while there is none.
 */
interface DataReceiverRepository {
    fun start()

    fun stop()

    fun getCodeLiveData(): LiveData<String>
}
