package unnamed

/**
 * How the user unlocks the app: with the PIN, with a fingerprint, or with the PIN while the
 * fingerprint is being set up.
 */
enum class AuthenticationType {
    PIN_CODE,
    FINGERPRINT,
    SETUP_FINGERPRINT;

    /** Whether the keypad offers the fingerprint key. */
    fun fingerprintHeader(): Boolean = this != PIN_CODE
}
