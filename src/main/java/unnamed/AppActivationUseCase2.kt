package unnamed

class AppActivationUseCase2(
    private val appActivationDataRepository: AppActivationDataRepository,
    private val appActivationInfoRepository: ActivationInfoRepository
) {

    fun activateApp(pinCode: String) = fetchInBackground {
        // apply hands back the server result unchanged; the pin is stored locally only on SUCCESS.
        appActivationInfoRepository.activateWithPinCode(pinCode).apply {
            if (status == Resource.Status.SUCCESS) {
                appActivationDataRepository.savePinCode(pinCode)
            }
        }
    }
}
