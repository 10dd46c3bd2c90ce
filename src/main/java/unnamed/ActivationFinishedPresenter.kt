/*
 * Reads the PIN from FingerprintRepository and the user id from GeneralUserDataRepository, then
 * logs in with them through UserInfoRepository. On success it stores the returned user's data
 * before handing control to the navigator. Any failure sets the error texts before showing the
 * error.
 */
package unnamed

/**
 * The last step: logs the new user in with the id the activation gave and the PIN just set, keeps
 * the user for the session and goes on to the main screen.
 */
class ActivationFinishedPresenter(
    private val view: ActivationFinishedView,
    private val navigator: ActivationNavigator,
    private val userInfoRepository: UserInfoRepository,
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val fingerprintRepository: FingerprintRepository,
    private val userSessionDataRepository: UserSessionDataRepository
) {
    fun attach() {
        view.setUpAccessibility()
        view.setSuccessTexts()
    }

    fun detach() = Unit

    fun submit() {
        val pinCode = fingerprintRepository.pinCode
        val userId = generalUserDataRepository.getUserId()
        // Without either value no request is made, and the error shows with no code and no
        // message.
        if (pinCode == null || userId == null) {
            view.setErrorTexts()
            view.showError(null, null)
            return
        }
        fetchInBackground { userInfoRepository.login(userId, null, pinCode) }.observe(view.getLifecycleOwner()) { result ->
            when (result.status) {
                Resource.ResourceStatus.LOADING -> view.showLoading()
                // A SUCCESS without data does nothing further.
                Resource.ResourceStatus.SUCCESS -> result.data?.let { loggedIn(it) }
                else -> {
                    view.setErrorTexts()
                    view.showError(result.code, result.message)
                }
            }
        }
    }

    private fun loggedIn(userInfo: UserInfo) {
        // All the stores happen before finishActivation, so the user's data is in place when the
        // activation ends.
        generalUserDataRepository.setUserId(userInfo.userId)
        generalUserDataRepository.setEmail(userInfo.email)
        generalUserDataRepository.setName(userInfo.fullName)
        generalUserDataRepository.setRegistered(true)
        generalUserDataRepository.setResettingPincode(false)
        userSessionDataRepository.setUserInfo(userInfo)
        navigator.finishActivation()
    }
}
