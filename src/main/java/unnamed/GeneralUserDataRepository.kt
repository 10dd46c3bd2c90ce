package unnamed

/**
 * The user's general data kept on the device (GeneralPreferences).
 */
interface GeneralUserDataRepository {
    fun setName(name: String?)

    fun getEmail(): String?

    fun setEmail(email: String?)

    fun getUserId(): Int?

    fun setUserId(userId: Int?)

    fun getAgreementVersion(): Int

    fun isDyslexiaMode(): Boolean

    fun setDyslexiaMode(dyslexiaMode: Boolean)

    fun shouldDisplaySecurityQuestion(): Boolean

    fun setDisplaySecurityQuestion(displaySecurityQuestion: Boolean)

    fun isResettingPincode(): Boolean

    fun setResettingPincode(resettingPincode: Boolean)

    fun getLastLoggedInTime(): Long

    fun setLastLoggedInTime(time: Long)

    fun hasRegistered(): Boolean

    fun setRegistered(registered: Boolean)

    fun hasShownPopup(): Boolean

    fun markPopupShown()

    /** A user has been activated on this device, so the app starts at the PIN login. */
    fun isLoggedIn(): Boolean

    val firstLaunchTime: Long

    /** When the app messages were last checked, or null before the first check. */
    val lastCheck: Long?

    fun updateLastCheck(time: Long)

    fun hasPendingMigration(): Boolean

    fun clearPendingMigration()
}
