/*
 * Saves a push provider and token pair under two SharedPreferences keys and reads it back as
 * ActivationCredentials. The provider's name is stored and turned back into a provider through
 * CallSource.fromName. Any exception in either direction is logged rather than thrown.
 */
package unnamed

import android.content.SharedPreferences

class PushNotificationStore(private val appPreference: SharedPreferences) : SelectionHolder {
    override fun setSelection(pushNotificationData: ActivationCredentials?) {
        // A null argument is ignored, so the pair saved earlier is kept.
        if (pushNotificationData == null) return
        try {
            val editor = appPreference.edit()
            editor.putString(KEY_PUSH_NOTIFICATION_PROVIDER, pushNotificationData.provider.name)
            editor.putString(KEY_PUSH_NOTIFICATION_TOKEN, pushNotificationData.token)
            editor.apply()
        } catch (e: Exception) {
            Logger.logException(e, "Could not save push notification data")
        }
    }

    override fun getSelection(): ActivationCredentials? {
        try {
            val providerString = appPreference.getString(KEY_PUSH_NOTIFICATION_PROVIDER, "")
            val provider = CallSource.fromName(providerString ?: "")
            val token = appPreference.getString(KEY_PUSH_NOTIFICATION_TOKEN, "")
            // Credentials are returned only when the stored name resolves to a provider and the
            // token is non-empty. Otherwise, or after an exception, the result is null.
            if (provider != null && !token.isNullOrEmpty()) {
                return ActivationCredentials(provider, token)
            }
        } catch (e: Exception) {
            Logger.logException(e, "Could not get push notification data")
        }
        return null
    }

    companion object {
        private const val KEY_PUSH_NOTIFICATION_PROVIDER = "push_notification_provider"
        private const val KEY_PUSH_NOTIFICATION_TOKEN = "push_notification_token"
    }
}
