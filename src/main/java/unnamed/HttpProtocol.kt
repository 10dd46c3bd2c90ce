/*
 * Gives each protocol a lowercase identifier string, which toString returns and parse maps back to
 * the constant. parse throws IOException for any string that is not one of these identifiers.
 */
package unnamed

import java.io.IOException

/** Identifies the protocol used by an HTTP request.  */
enum class HttpProtocol(private val protocolName: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    override fun toString(): String {
        return protocolName
    }
    companion object {
        @Throws(IOException::class)
        fun parse(protocol: String): HttpProtocol {
            // Matching is exact and case-sensitive. Example: "h2" gives HTTP_2, while "HTTP/1.1"
            // throws.
            return when (protocol) {
                HTTP_1_0.toString() -> HTTP_1_0
                HTTP_1_1.toString() -> HTTP_1_1
                H2_PRIOR_KNOWLEDGE.toString() -> H2_PRIOR_KNOWLEDGE
                HTTP_2.toString() -> HTTP_2
                SPDY_3.toString() -> SPDY_3
                QUIC.toString() -> QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }
    }
}
