package unnamed

/**
 * The settings the settings screen shows.
 */
enum class SettingsStatusType {
    NOTIFICATION_DISABLED_DENIED,
    CAMERA,
    MICROPHONE,
    FINGERPRINT,
    EMAIL_NOTIFICATION,
    DYSLEXIA_MODE
}

/**
 * One setting: its value as text ("true"/"false" for a switch or a permission), and whether the
 * user has just switched it, before the settings are read again.
 */
data class SettingsStatusItem @JvmOverloads constructor(
    val type: SettingsStatusType,
    val value: String,
    var checked: Boolean = false
)

/** A group of settings shown together. */
data class SettingsStatusGroup(val items: List<SettingsStatusItem>)
