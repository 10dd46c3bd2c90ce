package unnamed

class UserAccountRepository(
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun loadUserByEmail(email: String) = TaskResultFetcher.fetch {
        val result = userInfoRepository.getUserByEmail(email)
        // Local email is only stored after the lookup succeeds; the result is returned either way.
        if (result.status == Resource.Status.SUCCESS) {
            UserUpdateHandler.onUserUpdated()
            generalUserDataRepository.saveEmail(email)
            val userInfo = userSessionDataRepository.getUserInfo()
            // With no cached session info, only the general email is saved.
            if (userInfo != null) {
                userInfo.email = email
                userSessionDataRepository.saveUserInfo(userInfo)
            }
        }
        result
    }
}
