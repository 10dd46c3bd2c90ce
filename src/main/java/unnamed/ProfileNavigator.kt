package unnamed

/**
 * Where the edit-profile screen leads.
 */
interface ProfileNavigator {
    fun navigateToChangeEmail(originalEmail: String)

    fun navigateToChangePhone(originalPhoneNumber: String)

    fun navigateToResetPinCode()

    fun openPrivacyWebsite()
}
