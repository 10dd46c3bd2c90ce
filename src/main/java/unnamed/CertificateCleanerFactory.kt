package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Cleans chains with Android's trust manager extensions.
 */
object CertificateCleanerFactory {
    /** Null when the extensions can't take this trust manager. */
    fun buildCleaner(trustManager: X509TrustManager): CertificateCleaner? {
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return object : CertificateCleaner() {
            override fun cleanCertificates(chain: List<Certificate>, hostname: String): List<Certificate> =
                extensions.checkServerTrusted(chain.map { it as X509Certificate }.toTypedArray(), "RSA", hostname)
        }
    }
}
