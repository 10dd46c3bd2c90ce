package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Switches fingerprint login on or off. The PIN code the fingerprint unlocks is kept by the
 * fingerprint store: switched on, it stores the session's PIN; switched off, it drops it.
 */
class FingerprintUseCase(private val preferences: SharedPreferences, private val fingerprintRepository: FingerprintRepository) {
    fun setEnabled(enabled: Boolean) {
        val type = if (enabled) AuthenticationType.FINGERPRINT else AuthenticationType.PIN_CODE
        preferences.edit { putString(GetAuthenticationTypePreference.KEY, type.name) }
        fingerprintRepository.setFingerprintPreference(enabled)
        if (enabled) fingerprintRepository.onFingerprintEnrolled() else fingerprintRepository.clearFingerprintData()
    }
}
