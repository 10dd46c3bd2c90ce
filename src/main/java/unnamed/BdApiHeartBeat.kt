package unnamed

/**
 * Keeps the BdApi session alive. The backend has no heartbeat call, so start() has nothing to send.
 */
object BdApiHeartBeat {
    fun start() {
    }
}
