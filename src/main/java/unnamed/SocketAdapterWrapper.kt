/*
 * Forwards every SocketAdapter call to an optional delegate. With a null delegate it reports
 * unsupported, matches no socket, configures nothing and returns no protocol.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * An adapter that may be missing: supported only when there is one.
 */
class SocketAdapterWrapper(private val delegate: SocketAdapter?) : SocketAdapter {
    /**
     * Comparing with true turns the null from a missing delegate into false.
     */
    override fun isSupported(): Boolean = delegate?.isSupported() == true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = delegate?.matchesSocket(sslSocket) == true

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        delegate?.configureSocket(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = delegate?.getSelectedProtocol(sslSocket)
}
