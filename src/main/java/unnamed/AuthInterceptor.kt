package unnamed

class AuthInterceptor(private val authenticationRepository: AuthenticationRepository) : hu2 {
    override fun a(chain: hu2.a): l75 {
        // A stored cookie is preferred. If none is usable, a new session cookie is fetched over
        // the network.
        val cookie =
            if (authenticationRepository.hasCookie()) {
                authenticationRepository.getCookie() ?: authenticationRepository.getSessionCookie()
            } else {
                authenticationRepository.getSessionCookie()
            }

        val response = chain.a(chain.g().withCookie(cookie))

        // On these codes the first response is closed before one retry with a freshly fetched
        // cookie. The retried response is returned as-is, without storing its cookies.
        if (response.i() == 302 || response.i() == 401 || response.i() == 403) {
            response.close()
            authenticationRepository.incrementRetry()
            return chain.a(chain.g().withCookie(authenticationRepository.getSessionCookie()))
        }

        // An empty Set-Cookie list leaves the stored cookie unchanged.
        response.storeCookies()

        return response
    }

    private fun l75.storeCookies() {
        val cookies = this.B().o("Set-Cookie")
        if (cookies.isNotEmpty()) {
            authenticationRepository.saveCookies(cookies)
        }
    }

    private fun c55.withCookie(cookie: String): c55 =
        this
            .h()
            .d("Cookie", cookie)
            .a()

    companion object {
    }
}
