/*
 * Adds a Cookie header to each request in the OkHttp chain: the repository's stored cookie when
 * hasCookie reports one, otherwise a freshly fetched session cookie. A 302, 401 or 403 reply bumps
 * the retry counter and causes one resend with a newly fetched cookie. Any other reply has its
 * Set-Cookie values saved back to the repository.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val authenticationRepository: AuthenticationRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie =
            if (authenticationRepository.hasCookie()) {
                authenticationRepository.getCookie() ?: authenticationRepository.getSessionCookie()
            } else {
                authenticationRepository.getSessionCookie()
            }

        val response = chain.proceed(chain.request().withCookie(cookie))

        if (response.code == 302 || response.code == 401 || response.code == 403) {
            // The first response is closed so its body and connection are released before the
            // chain proceeds again.
            response.close()
            authenticationRepository.incrementRetry()
            return chain.proceed(chain.request().withCookie(authenticationRepository.getSessionCookie()))
        }

        response.storeCookies()

        return response
    }

    private fun Response.storeCookies() {
        val cookies = this.headers.values("Set-Cookie")
        if (cookies.isNotEmpty()) {
            authenticationRepository.saveCookies(cookies)
        }
    }

    private fun Request.withCookie(cookie: String): Request =
        this
            .newBuilder()
            .header("Cookie", cookie)
            .build()

    companion object {
    }
}
