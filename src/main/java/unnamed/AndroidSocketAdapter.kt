/*
 * Configures the platform's TLS sockets from API 29 on: it turns on session tickets, offers the
 * requested protocols through ALPN and reads back the negotiated one.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * The platform's own TLS sockets (Android 10 and later): session tickets and ALPN.
 */
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 29

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        SSLSockets.setUseSessionTickets(sslSocket, true)
        val parameters = sslSocket.sslParameters
        // HTTP_1_0 is dropped. For example, HTTP_2 and HTTP_1_1 become "h2" and "http/1.1".
        parameters.applicationProtocols = protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()
        sslSocket.sslParameters = parameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }

    companion object Factory {
        fun buildIfSupported(): SocketAdapter = AndroidSocketAdapter()
    }
}
