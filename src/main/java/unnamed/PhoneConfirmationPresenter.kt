package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The profile's confirm-phone screen: sends the SMS code with the Identifier of the change, and on
 * success keeps the new number as the user's.
 */
class PhoneConfirmationPresenter(
    private val view: ConfirmPhoneView,
    private val fragment: Fragment,
    private var identifier: String,
    private val userInfoRepository: UserInfoRepository,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val timeoutPresenter: SessionTimeoutPresenter
) {
    fun start() {
        view.showPhoneHint(view.getPhoneNumber())
        onInputChanged()
    }

    fun stop() {
        view.clearFocusAndHideKeyboard()
    }

    fun onInputChanged() {
        view.hideError()
        if (view.getInputField().value.isBlank()) view.disableSubmit() else view.enableSubmit()
    }

    fun submit() {
        val code = view.getInputField().value.trim()
        view.showLoading()
        fetchInBackground { userInfoRepository.confirmPhoneNumber(code, identifier) }.observe(view.phoneView) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    userSessionDataRepository.getUserInfo()?.let {
                        it.phoneNumber = view.getPhoneNumber()
                        userSessionDataRepository.saveUserInfo(it)
                    }
                    view.resetState()
                    view.clearFocusAndHideKeyboard()
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
                Resource.ResourceStatus.ERROR -> {
                    view.resetState()
                    // A connection that failed is told as it is; the server's refusal means the code
                    // was not the one sent.
                    if (result.code in CONNECTION_ERRORS) view.showError(result.message) else view.showSnackbar()
                }
                Resource.ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
                Resource.ResourceStatus.LOADING -> Unit
            }
        }
    }

    /** Has the server send a new code; the code goes with the new change's Identifier. */
    fun release() {
        fetchInBackground { userInfoRepository.updatePhoneNumber(view.getPhoneNumber()) }.observe(view.phoneView) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> identifier = result.data.orEmpty()
                Resource.ResourceStatus.ERROR -> view.showError(result.message)
                Resource.ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
                Resource.ResourceStatus.LOADING -> Unit
            }
        }
    }

    companion object {
        private val CONNECTION_ERRORS = listOf(ErrorType.NO_INTERNET, ErrorType.SSL_CONNECTION).map { it.code }
    }
}
