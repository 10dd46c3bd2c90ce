package unnamed

import androidx.lifecycle.LiveData

class PinCodeChangeViewModel(
    private val authenticationDataRepository: FingerprintRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun changePinCode(currentPinCode: String, newPinCode: String): LiveData<Resource<Unit>> {
        return TaskResultFetcher.fetch {
            val result = userInfoRepository.changePinCode(currentPinCode, newPinCode)

            // The new PIN is stored only when the change succeeds; the result is returned either
            // way.
            if (result.status() == Resource.ResourceStatus.SUCCESS) {
                authenticationDataRepository.savePinCode(newPinCode)
            }

            result
        }
    }
}
