package unnamed

import android.content.SharedPreferences

/**
 * How the user chose to log in; the PIN code until fingerprint login is switched on.
 */
class GetAuthenticationTypePreference(private val preferences: SharedPreferences) {
    fun getAuthenticationType(): AuthenticationType =
        AuthenticationType.values().firstOrNull { it.name == preferences.getString(KEY, null) }
            ?: AuthenticationType.PIN_CODE

    companion object {
        const val KEY = "authentication_type"
    }
}
