package unnamed

import androidx.lifecycle.LiveData

/**
 * What the app holds in memory while it runs: the PIN and the logged-in user's data, set at login,
 * changed by the profile and settings screens, dropped at logout.
 */
interface UserSessionDataRepository {
    var pinCode: String?

    /** Posted each time the user's data is saved. */
    val changes: LiveData<Boolean>

    fun getUserInfo(): UserInfo?

    fun setUserInfo(userInfo: UserInfo?)

    fun saveUserInfo(userInfo: UserInfo?)

    /** Stores one of the user's consents with the rest of the user's data. */
    fun saveBoolean(type: EmailConsentType, value: Boolean)

    fun isSessionActive(): Boolean
}
