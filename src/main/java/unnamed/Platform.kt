package unnamed

import java.security.cert.Certificate
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * What TLS does on this platform: the certificate cleaner, the ALPN set-up of a socket, the
 * cleartext policy.
 */
open class Platform {
    /** By default the chain is kept as the server sent it. */
    open fun buildTrustRootIndex(trustManager: X509TrustManager): CertificateCleaner =
        object : CertificateCleaner() {
            override fun cleanCertificates(chain: List<Certificate>, hostname: String): List<Certificate> = chain
        }

    open fun buildCertificateCleaner(trustManager: X509TrustManager): CertificateCleaner = buildTrustRootIndex(trustManager)

    open fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    }

    open fun getSelectedProtocol(sslSocket: SSLSocket): String? = null

    open fun isCleartextTrafficPermitted(hostname: String): Boolean = true

    companion object {
        private val platform = Platform()

        val isAndroid: Boolean
            get() = "Dalvik" == System.getProperty("java.vm.name")

        fun get(): Platform = platform
    }
}
