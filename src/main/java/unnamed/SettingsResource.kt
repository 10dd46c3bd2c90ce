/*
 * Turns a setting type into its row title, and a granted flag into a permission-state text, both
 * read from the context's string resources.
 */
package unnamed

import android.content.Context
import nl.melleRa.R

/**
 * The texts of the settings screen's rows.
 */
class SettingsResource(private val context: Context) {
    /**
     * The when lists every SettingsStatusType and has no else, so a new type will not compile
     * until it is given a title.
     */
    fun getTitle(type: SettingsStatusType): String = context.getString(
        when (type) {
            SettingsStatusType.NOTIFICATION_DISABLED_DENIED -> R.string.settingsNotificationDenied
            SettingsStatusType.CAMERA -> R.string.settingsCamera
            SettingsStatusType.MICROPHONE -> R.string.settingsMicrophone
            SettingsStatusType.FINGERPRINT -> R.string.settingsFingerprint
            SettingsStatusType.EMAIL_NOTIFICATION -> R.string.settingsEmailNotification
            SettingsStatusType.DYSLEXIA_MODE -> R.string.settingsDyslexiaMode
        }
    )

    fun getPermissionState(granted: Boolean): String =
        context.getString(if (granted) R.string.settingsPermissionGiven else R.string.settingsPermissionNotGiven)
}
