package unnamed

/**
 * How the user logs in: with the PIN code or with a fingerprint.
 */
enum class AuthenticationType {
    PIN_CODE,
    FINGERPRINT
}
