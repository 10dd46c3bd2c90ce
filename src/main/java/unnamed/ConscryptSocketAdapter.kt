package unnamed

/**
 * Sockets of the Conscrypt provider, which is not on this class path.
 */
class ConscryptSocketAdapter {
    companion object Factory {
        fun buildIfSupported(): SocketAdapter? = null
    }
}
