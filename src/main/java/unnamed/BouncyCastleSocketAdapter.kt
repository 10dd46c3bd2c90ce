package unnamed

/**
 * Sockets of the BouncyCastle JSSE provider, which is not on this class path.
 */
class BouncyCastleSocketAdapter {
    companion object Factory {
        fun buildIfSupported(): SocketAdapter? = null
    }
}
