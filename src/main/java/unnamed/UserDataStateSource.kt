package unnamed

import androidx.lifecycle.LiveData

/**
 * Which contact details the server already verified for this device's activation.
 */
class UserDataStateSource(private val activationInfoRepository: ActivationInfoRepository) {
    fun getState(): LiveData<Resource<UserVerificationState?>> =
        fetchInBackground { activationInfoRepository.getStateOfUserData() }
}
