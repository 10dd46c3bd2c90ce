package unnamed

import androidx.lifecycle.LiveData

class AuthenticationCoordinator(
    private val authenticationDataRepository: FingerprintRepository,
    private val clearResetPinCodeFlag: ClearResetPinCodeFlag,
    private val healthCareDataRepository: HealthCareDataRepository,
    private val healthCareInfoRepository: Source,
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val getPushNotificationToken: PushTokenRetriever,
    private val sendNonFatalError: ErrorReporter,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {

    fun refreshUserData(pinCode: String)
            : LiveData<DataResponse<UserInfo?>> = fetchInBackground(sendNonFatalError) {
        getPushNotificationToken.fetchPushInfo()
        val userId = generalUserDataRepository.getUserId()
        val accessToken = generalUserDataRepository.getAccessToken()
        val userData = userInfoRepository.fetchUserInfo(userId, accessToken, pinCode)
        // A failed or data-less response is returned unchanged, so nothing is stored, the PIN
        // isn't saved and the reset flag stays set.
        if (userData.status != ResourceStatus.SUCCESS) return@fetchInBackground userData
        val safeData = userData.data ?: return@fetchInBackground userData
        generalUserDataRepository.setUserId(safeData.userId)
        generalUserDataRepository.setEmail(safeData.email)
        generalUserDataRepository.setFullName(safeData.fullName)
        authenticationDataRepository.savePinCode(pinCode)
        userSessionDataRepository.setUserInfo(safeData)
        fetchHealthCareInfo(safeData)
        // Runs last, after user data and PIN are stored; an exception in any earlier step leaves
        // the flag set.
        clearResetPinCodeFlag.clear()
        userData
    }

    private suspend fun fetchHealthCareInfo(userInfo: UserInfo) {
        // Non-positive ids skip the fetch.
        if (userInfo.healthCareId <= 0) return
        if (!healthCareDataRepository.needsHealthCareInfo(userInfo.healthCareId)) return

        val healthCareInfoResponse = healthCareInfoRepository.fetchPage(userInfo.healthCareId)
        // A failed health-care fetch is ignored; the user info result is still returned.
        if (healthCareInfoResponse.status == ResourceStatus.SUCCESS) {
            healthCareInfoResponse.data?.let { healthCareDataRepository.saveHealthCareInfo(it) }
        }
    }
}
