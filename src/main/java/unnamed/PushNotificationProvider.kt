package unnamed

/**
 * A push service the app can receive its messages through.
 */
interface PushNotificationProvider {
    /** At the app's start. */
    fun initialize()

    /** Before a token is asked for. */
    fun prepare()

    /** The device's token at this service, or null. */
    suspend fun getToken(): String?

    fun name(): CallSource
}
