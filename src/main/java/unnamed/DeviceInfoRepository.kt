package unnamed

import android.content.SharedPreferences
import java.util.UUID

/**
 * The id the server knows this installation by: made on first use and kept in the preferences.
 * clear() forgets it, so the next use makes a new one.
 */
class DeviceInfoRepository(private val preferences: SharedPreferences) {

    fun getUniqueDeviceId(): String = getDeviceId()

    fun getInstallationId(): String = getDeviceId()

    fun getDeviceId(): String =
        preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    fun clear() {
        preferences.edit().remove(KEY_DEVICE_ID).apply()
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
    }
}
