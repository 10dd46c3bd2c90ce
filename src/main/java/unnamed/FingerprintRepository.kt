package unnamed

/**
 * The user's PIN on this device, and whether it may be read with a fingerprint.
 */
interface FingerprintRepository {
    val pinCode: String?

    fun savePinCode(pinCode: String)

    fun updatePinCode(newPinCode: String)

    fun onFingerprintEnrolled()

    fun hasStoredPin(): Boolean

    fun isFingerprintPreferenceEnabled(): Boolean

    fun isFingerprintAllowed(): Boolean

    fun hasFingerprintEnrollmentChanged(): Boolean

    fun shouldShowPopup(): Boolean

    fun clearFingerprintData()

    fun markPopupShown()

    fun setFingerprintPreference(enabled: Boolean)
}
