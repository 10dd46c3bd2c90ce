/*
 * A SocketAdapter that offers and reads ALPN protocols through SSLParameters and accepts every
 * socket once built.
 */
package unnamed

import android.os.Build
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * ALPN through the JDK 9 methods of SSLParameters and SSLSocket (Android 10 and later).
 */
class Jdk9SocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = true

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val parameters = sslSocket.sslParameters
        // HTTP/1.0 is left out and the rest go as their protocol ids, so [HTTP_2, HTTP_1_1]
        // becomes [h2, http/1.1].
        parameters.applicationProtocols = protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()
        sslSocket.sslParameters = parameters
    }

    /**
     * Null and empty both mean no protocol was agreed, and both yield null.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        sslSocket.applicationProtocol?.takeIf { it.isNotEmpty() }

    companion object Factory {
        fun buildIfSupported(): SocketAdapter? = if (Build.VERSION.SDK_INT >= 29) Jdk9SocketAdapter() else null
    }
}
