package unnamed

import androidx.lifecycle.LiveData

class VerifySmsToken(private val activationInfoRepository: ActivationInfoRepository) {
    fun verify(smsToken: String): LiveData<Resource<ActivationState?>> =
        fetchInBackground { activationInfoRepository.verifySmsToken(smsToken.trim()) }
}
