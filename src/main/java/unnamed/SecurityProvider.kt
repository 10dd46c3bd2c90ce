package unnamed

import okhttp3.Protocol
import android.os.Build
import android.security.NetworkSecurityPolicy

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class SecurityProvider : Platform() {
    override fun buildTrustRootIndex(trustManager: X509TrustManager): CertificateCleaner {
        // Falls back to the default cleaner when none can be built for this trust manager
        return CertificateCleanerFactory.buildCleaner(trustManager)
                ?: super.buildTrustRootIndex(trustManager)
    }

    /**
     * Unsupported adapters are dropped; list order sets priority because the first matching
     * adapter wins.
     */
    private val providers: List<SocketAdapter> =
            listOf(
                            AndroidSocketAdapter.Factory.buildIfSupported(),
                            SocketAdapterWrapper(ConscryptSocketAdapter.Factory.buildIfSupported()),
                            SocketAdapterWrapper(BouncyCastleSocketAdapter.Factory.buildIfSupported()),
                            SocketAdapterWrapper(Jdk9SocketAdapter.Factory.buildIfSupported())
                    )
                    .filter { it.isSupported() }

    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        // When no adapter matches, the socket is left unconfigured.
        return providers
                .firstOrNull { it.matchesSocket(sslSocket) }
                ?.configureSocket(sslSocket, hostname, protocols)
                ?: Unit
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches the socket.
        return providers.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    /**
     * Defers to the Android network security policy for each host.
     */
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object Factory {
        /** Returns `true` if running on Android SDK 29 or newer */
        private val supported: Boolean =
                when {
                    // Evaluated once, when the companion is first initialized.
                    Platform.isAndroid && Build.VERSION.SDK_INT >= 29 -> true
                    else -> false
                }

        /** Returns a default Platform instance, or null if this is not supported. */
        fun buildIfSupported(): Platform? =
                when {
                    // Unsupported platforms get null rather than an instance.
                    isAvailable -> SecurityProvider()
                    else -> null
                }

        /** Returns `true` if running on Android SDK 29 or newer */
        val isAvailable: Boolean
            get() = supported
    }
}
