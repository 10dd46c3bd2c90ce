/*
 * Logs the user in with a PIN and, when the login succeeds with data, stores the returned
 * identity, the PIN and the session info, then refreshes health-care info and clears the reset-PIN
 * flag. All of this runs inside fetchInBackground with the error reporter, and the login resource
 * is what the LiveData gets in every branch.
 */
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
            : LiveData<Resource<UserInfo>> = fetchInBackground(sendNonFatalError) {
        getPushNotificationToken.fetchPushInfo()
        val userId = generalUserDataRepository.getUserId()
        val accessToken = generalUserDataRepository.getEmail()
        val userData = userInfoRepository.login(userId, accessToken, pinCode)
        // Any non-success status returns the login resource unchanged, so nothing is stored and
        // the flag stays set.
        if (userData.status != Resource.ResourceStatus.SUCCESS) return@fetchInBackground userData
        // A success whose data is null is also returned as-is, with no storage.
        val safeData = userData.data ?: return@fetchInBackground userData
        generalUserDataRepository.setUserId(safeData.userId)
        generalUserDataRepository.setEmail(safeData.email)
        generalUserDataRepository.setName(safeData.fullName)
        authenticationDataRepository.savePinCode(pinCode)
        userSessionDataRepository.setUserInfo(safeData)
        fetchHealthCareInfo(safeData)
        // This is reached only after a successful login with data and after the health-care step
        // finishes.
        clearResetPinCodeFlag()
        userData
    }

    private suspend fun fetchHealthCareInfo(userInfo: UserInfo) {
        // A health-care id of zero or less skips both the reset and the fetch.
        if (userInfo.healthCareId <= 0) return
        // The fetch runs only when resetHealthCare returns true.
        if (!healthCareDataRepository.resetHealthCare(userInfo.healthCareId)) return

        val healthCareInfoResponse = healthCareInfoRepository.fetchPage(userInfo.healthCareId)
        if (healthCareInfoResponse.status == Resource.ResourceStatus.SUCCESS) {
            // If the page fetch fails or has null data, no new info is stored after the reset.
            healthCareInfoResponse.data?.let { healthCareDataRepository.setHealthCareInfo(it) }
        }
    }
}
