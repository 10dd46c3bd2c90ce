package unnamed

/**
 * The session in memory; it ends with the process.
 */
class UserSessionStore : UserSessionDataRepository {
    override var pinCode: String? = null

    private var userInfo: UserInfo? = null

    override fun getUserInfo(): UserInfo? = userInfo

    override fun setUserInfo(userInfo: UserInfo?) {
        this.userInfo = userInfo
    }

    override fun isSessionActive(): Boolean = userInfo != null
}
