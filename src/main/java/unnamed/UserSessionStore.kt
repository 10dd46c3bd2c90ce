package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The session in memory; it ends with the process.
 */
class UserSessionStore : UserSessionDataRepository {
    override var pinCode: String? = null

    private var userInfo: UserInfo? = null

    private val changed = MutableLiveData<Boolean>()

    override val changes: LiveData<Boolean> get() = changed

    override fun getUserInfo(): UserInfo? = userInfo

    /** The login's user: the screens that show the user's settings load them now. */
    override fun setUserInfo(userInfo: UserInfo?) = saveUserInfo(userInfo)

    override fun saveUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
        changed.postValue(true)
    }

    override fun saveBoolean(type: EmailConsentType, value: Boolean) {
        userInfo = userInfo?.let { it.copy(settings = it.settings + (type to value)) }
        changed.postValue(true)
    }

    override fun isSessionActive(): Boolean = userInfo != null
}
