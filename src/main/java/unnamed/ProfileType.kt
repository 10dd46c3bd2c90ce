package unnamed

/**
 * The screens the profile's list leads to.
 */
enum class ProfileType {
    SETTINGS,
    MY_GENERAL_PRACTITIONER,
    SERVICE_AND_CONTACT,
    THUISARTS
}
