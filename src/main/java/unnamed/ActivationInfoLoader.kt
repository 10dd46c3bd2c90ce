/*
 * Verifies an email token through the repository inside fetchInBackground, exposing the resulting
 * activation state as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

class ActivationInfoLoader(private val appActivationInfoRepository: ActivationInfoRepository) {

    fun loadActivationInfo(emailToken: String): LiveData<Resource<ActivationState>> {
        return fetchInBackground {
            appActivationInfoRepository.verifyEmailToken(emailToken)
        }
    }
}
