package unnamed

import androidx.lifecycle.LiveData
import java.util.Calendar

/**
 * Saves the user's birth date on the server, then in the session's user data.
 */
class SaveBirthDateUseCase(
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun execute(birthDate: Calendar): LiveData<Resource<Boolean?>> = fetchInBackground {
        val result = userInfoRepository.updateBirthDate(birthDate)
        if (result.status == Resource.ResourceStatus.SUCCESS) {
            userSessionDataRepository.getUserInfo()?.let {
                it.birthDate = birthDate
                userSessionDataRepository.saveUserInfo(it)
            }
        }
        result
    }
}
