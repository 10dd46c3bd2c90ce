package unnamed

/**
 * A push token and the service it is of.
 */
data class ActivationCredentials(val provider: CallSource, val token: String)
