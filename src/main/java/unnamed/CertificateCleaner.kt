/*
 * Defines a strategy that takes a server certificate chain and a hostname and returns a cleaned
 * chain. create() gets the implementation for a given trust manager from the current Platform.
 */
package unnamed

import java.security.cert.Certificate
import javax.net.ssl.X509TrustManager

abstract class CertificateCleaner {
    abstract fun cleanCertificates(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate>

    companion object {
        /**
         * Returns a certificate cleaner to use for `trustManager`.
         */
        fun create(trustManager: X509TrustManager): CertificateCleaner =
                Platform.get().buildCertificateCleaner(trustManager)
    }
}
