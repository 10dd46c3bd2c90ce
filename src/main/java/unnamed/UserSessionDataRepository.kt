package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The signed-in user's data for as long as the app runs: set at login, changed by the profile and
 * settings screens, dropped at logout.
 */
class UserSessionDataRepository {

    private var userInfo: UserInfo? = null

    private val changed = MutableLiveData<Boolean>()

    /** Posted each time the user's data is saved. */
    val changes: LiveData<Boolean> get() = changed

    /** Null when no user is signed in. */
    fun getUserInfo(): UserInfo? = userInfo

    fun saveUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        changed.postValue(true)
    }

    /** Stores one of the user's consents with the rest of the user's data. */
    fun saveBoolean(type: EmailConsentType, value: Boolean) {
        userInfo = userInfo?.let { it.copy(settings = it.settings + (type to value)) }
        changed.postValue(true)
    }
}
