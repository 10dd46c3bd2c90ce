package unnamed

/**
 * The server's status (GetServerStatusResponseBody). No call fetches it, so clear() has nothing to
 * forget.
 */
class ServerStatusRepository {
    fun clear() {
    }
}
