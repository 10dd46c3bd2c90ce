/*
 * Updates the user's name on the server. Only when that call succeeds does it copy the first, last
 * and combined full name into the cached session user info. The server result is returned either
 * way.
 */
package unnamed

import androidx.lifecycle.LiveData

class UserNameRepository(
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun updateUserName(firstName: String, lastName: String): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            val result = userInfoRepository.updateName(firstName, lastName)
            if (result.status == Resource.ResourceStatus.SUCCESS) {
                val userInfo = userSessionDataRepository.getUserInfo()
                // If no user info is cached, nothing is saved locally.
                userInfo?.also {
                    it.fullName = "$firstName $lastName"
                    it.firstName = firstName
                    it.lastName = lastName
                    userSessionDataRepository.saveUserInfo(it)
                }
            }
            result
        }
    }
}
