package unnamed

/**
 * Holds the session cookie of the BdApi calls and gets a new one when it is refused.
 */
interface AuthenticationRepository {
    fun getCookie(): String?

    fun clear()

    fun incrementRetry()

    fun hasCookie(): Boolean

    fun getSessionCookie(): String

    fun saveCookies(cookies: List<String>)

    /** At the start of the app: a session of an earlier start is not reused. */
    fun initialize() = clear()

    fun clearSession() = clear()
}
