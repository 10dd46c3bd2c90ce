/*
 * Holds the session cookie in memory and gets a new one through a two-step exchange with the
 * authentication API. fetchCookie first posts a signed XML login request, filled from
 * DataSettings, to the SSO endpoint. It turns the returned URL into an anti-forgery body, then
 * requests the session cookie and keeps the Set-Cookie pairs joined into one header value. The
 * interceptor drives retryCount through incrementRetry. Once retryCount passes 3, the next fetch
 * clears state and throws SessionExpiredException.
 */
package unnamed

import android.content.Context
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Date
import nl.melleRa.core.network.session.models.GetUrlFromSSOResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SessionAuthRepository(
    private val context: Context,
    private val authenticationApi: AuthenticationApi,
    private val dataSettings: DataSettings,
) : AuthenticationRepository {
    /**
     * Counts refetches forced by the interceptor; it is reset to 0 only when the limit check in
     * fetchCookie trips.
     */
    private var retryCount = 0
    /**
     * Epoch milliseconds of the last cookie fetch that succeeded; 0 after clear.
     */
    private var lastRefreshTime: Long = 0L
    /**
     * The joined Cookie header value; null means nothing has been fetched or the state was
     * cleared.
     */
    private var cookie: String? = null

    /**
     * Each placeholder is replaced literally and case-sensitively, so it must appear in the
     * template exactly as written.
     */
    private fun buildLoginRequest(): String {
        val loginRequest =
            """
            <LoginRequest>
                        <Certificate>${'$'}\{Certificate}</Certificate>
                <Signature xmlns="http://www.w3.org/2000/09/xmldsig#">
                    <SignedInfo>
                        <CanonicalizationMethod Algorithm="http://www.w3.org/TR/2001/REC-xml-c14n-20010315" />
                        <SignatureMethod Algorithm="http://www.w3.org/2000/09/xmldsig#rsa-sha1" />
                        <Reference URI="" >
                            <Transforms>
                                <Transform Algorithm="http://www.w3.org/2000/09/xmldsig#enveloped-signature" />
                            </Transforms>
                            <DigestMethod Algorithm="http://www.w3.org/2000/09/xmldsig#sha1" />
                            <DigestValue>${'$'}\{DigestValue}</DigestValue>
                        </Reference>
                    </SignedInfo>
                <SignatureValue>${'$'}\{SignatureValue}</SignatureValue>
                </Signature>
            </LoginRequest>
            """.trimIndent()
                .replace("${'$'}\\{Certificate}", dataSettings.getCertificate(), false)
                .replace("${'$'}\\{DigestValue}", dataSettings.getDigestValue(), false)
                .replace("${'$'}\\{SignatureValue}", dataSettings.getSignatureValue(), false)

        return loginRequest
    }

    /**
     * Keeps only the first pair of each header, joined by "; ". For example, ["a=1; Path=/", "b=2;
     * HttpOnly"] becomes "a=1; b=2".
     */
    private fun List<String>.toCookieString(): String = this.joinToString("; ", transform = CookiePairExtractor)

    private fun fetchCookie(): String {
        try {
            // At retryCount 4 (the fourth increment), the state is reset and the session is
            // reported as expired instead of being fetched again.
            if (retryCount > 3) {
                cookie = null
                retryCount = 0
                throw SessionExpiredException(context)
            }

            val antiforgeryRequest = buildAntiForgeryRequest()

            val response = authenticationApi.requestSessionCookie(antiforgeryRequest)

            // If there are no Set-Cookie headers, this gives an empty string rather than null.
            cookie = response.execute().headers().values("Set-Cookie").toCookieString()
            markRefreshed()

            return cookie ?: ""
        } catch (e: Exception) {
            // A null cookie here, after the expiry above or a failure with no earlier cookie, lets
            // the exception propagate. Otherwise the old cookie is dropped and an empty string is
            // returned.
            if (cookie == null) {
                Logger.d(e, "Already did retry")
                throw e
            }
            Logger.d(e, "Something went wrong")
            cookie = null
            return ""
        }
    }

    private fun buildAntiForgeryRequest(): RequestBody {
        val requestDate = DateFormatter.format(Date())

        val loginRequest = buildLoginRequest()

        val loginBody = loginRequest.toRequestBody("text/plain".toMediaType())

        val baseUrl = dataSettings.getBaseUrl()
        // rst is URL-encoded into the ru parameter of the SSO form body.
        val portaalUrl = baseUrl + "/Portaal/"
        val rst = baseUrl + "/Portaal/api/AntiForgeryToken"

        val response: GetUrlFromSSOResponse? =
            authenticationApi
                .getUrlFromSso(
                    portaalUrl,
                    "rm=0&id=passive&ru=${URLEncoder.encode(rst, StandardCharsets.UTF_8.name())}",
                    requestDate,
                    loginBody,
                )
                .execute()
                .body()

        // Stripping the "<base>/Portaal/?" prefix leaves the query part, so "<base>/Portaal/?x=1"
        // gives "x=1". A null body or field sends an empty body.
        return (response?.response?.replace("$baseUrl/Portaal/?", "") ?: "").toRequestBody("text/plain".toMediaType())
    }

    override fun getCookie(): String? = cookie

    /**
     * retryCount is left unchanged.
     */
    override fun clear() {
        lastRefreshTime = 0L
        cookie = null
    }

    override fun incrementRetry() {
        retryCount++
    }

    /**
     * An empty string counts as no cookie, so the interceptor then fetches a new one.
     */
    override fun hasCookie(): Boolean = !cookie.isNullOrEmpty()

    /**
     * This always runs the network exchange and never returns the cached cookie.
     */
    override fun getSessionCookie(): String = fetchCookie()

    override fun saveCookies(cookies: List<String>) {
        cookie = cookies.toCookieString()
    }

    /**
     * fetchCookie also calls this after each cookie request that succeeds.
     */
    fun markRefreshed() {
        lastRefreshTime = System.currentTimeMillis()
    }

    companion object {
    }
}
