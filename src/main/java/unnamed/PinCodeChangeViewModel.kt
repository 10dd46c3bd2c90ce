/*
 * Changes the user's PIN on a background fetch and returns the update result as LiveData. The
 * fingerprint repository stores the new PIN only when the update reports SUCCESS.
 */
package unnamed

import androidx.lifecycle.LiveData

class PinCodeChangeViewModel(
    private val authenticationDataRepository: FingerprintRepository,
    private val userInfoRepository: UserInfoRepository
) {
    fun changePinCode(currentPinCode: String, newPinCode: String): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            // New PIN is passed before the current one.
            val result = userInfoRepository.updatePinCode(newPinCode, currentPinCode)

            if (result.status == Resource.ResourceStatus.SUCCESS) {
                authenticationDataRepository.savePinCode(newPinCode)
            }

            result
        }
    }
}
