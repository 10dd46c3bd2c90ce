package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Sets up the TLS extensions of the sockets of one kind.
 */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    fun getSelectedProtocol(sslSocket: SSLSocket): String?
}
