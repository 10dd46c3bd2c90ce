package unnamed

import androidx.lifecycle.LiveData

/** Watches the device's network: its state from start() to stop(). */
interface NetworkMonitor {
    fun start()

    fun stop()

    val state: LiveData<ConnectionState>
}
