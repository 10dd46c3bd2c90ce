package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Switches fingerprint login on or off. The PIN code the fingerprint unlocks is kept by the
 * fingerprint store, with the login.
 */
class FingerprintUseCase(private val preferences: SharedPreferences) {
    fun setEnabled(enabled: Boolean) {
        val type = if (enabled) AuthenticationType.FINGERPRINT else AuthenticationType.PIN_CODE
        preferences.edit { putString(GetAuthenticationTypePreference.KEY, type.name) }
    }
}
