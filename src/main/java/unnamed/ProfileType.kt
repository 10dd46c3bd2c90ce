package unnamed

/**
 * The screens the profile's list leads to.
 */
enum class ProfileType {
    SETTINGS
}
