/*
 * Registers a PIN with the activation info repository inside fetchInBackground.
 */
package unnamed

class RegisterPinCodeUseCase(
    private val appActivationDataRepository: FingerprintRepository,
    private val appActivationInfoRepository: ActivationInfoRepository
) {

    fun activateApp(pinCode: String) = fetchInBackground {
        appActivationInfoRepository.registerPinCode(pinCode).apply {
            // A non-success result leaves no PIN stored locally. apply hands the Resource back
            // unchanged.
            if (status == Resource.ResourceStatus.SUCCESS) {
                appActivationDataRepository.savePinCode(pinCode)
            }
        }
    }
}
