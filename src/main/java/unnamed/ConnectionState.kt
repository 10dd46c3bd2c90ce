package unnamed

/** The network's state as NetworkStateMonitor reports it. */
enum class ConnectionState {
    INITIALIZING,
    CONNECTED,
    LOST
}
