/*
 * Sends an email update via fetchInBackground and, only on success, signals UserUpdateHandler and
 * copies the email into general data and any saved session user info.
 */
package unnamed

class UserAccountRepository(
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun loadUserByEmail(email: String) = fetchInBackground {
        val result = userInfoRepository.updateEmail(email)
        if (result.status == Resource.ResourceStatus.SUCCESS) {
            UserUpdateHandler.onUserUpdated()
            generalUserDataRepository.setEmail(email)
            val userInfo = userSessionDataRepository.getUserInfo()
            // Without saved session info, only general data is updated.
            if (userInfo != null) {
                userInfo.email = email
                userSessionDataRepository.saveUserInfo(userInfo)
            }
        }
        result
    }
}
