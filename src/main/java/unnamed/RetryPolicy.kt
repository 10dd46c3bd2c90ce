package unnamed

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a call again, at most maxRetries times, when the server could not be reached; then it
 * fails with the exception ApiRepository reads as NO_INTERNET. A failed TLS handshake is not
 * repeated (SSL_CONNECTION).
 */
class RetryPolicy : Interceptor {
    var maxRetries = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var retries = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: SSLException) {
                throw SslConnectionException(e)
            } catch (e: SocketTimeoutException) {
                if (retries++ >= maxRetries) throw ConnectivityException(e)
            } catch (e: IOException) {
                if (e !is SocketException && e !is UnknownHostException) throw e
                if (retries++ >= maxRetries) throw NoConnectionException(e)
            }
        }
    }
}
