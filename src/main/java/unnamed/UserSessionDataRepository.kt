package unnamed

/**
 * What the app holds in memory while the app runs: the PIN and the logged-in user.
 */
interface UserSessionDataRepository {
    var pinCode: String?

    fun getUserInfo(): UserInfo?

    fun setUserInfo(userInfo: UserInfo?)

    fun isSessionActive(): Boolean
}
