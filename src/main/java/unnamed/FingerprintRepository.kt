package unnamed

/**
 * The PIN code kept for fingerprint login.
 */
interface FingerprintRepository {
    fun savePinCode(pinCode: String)
}
