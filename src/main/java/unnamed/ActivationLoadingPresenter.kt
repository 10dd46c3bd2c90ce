package unnamed

/**
 * Starts the activation as the activity was opened (app, mail link, PIN reset or reload) and shows
 * the step the server answers with. The app's push token goes along when there is one.
 */
class ActivationLoadingPresenter(
    private val view: ActivationLoadingView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val pushNotificationInfoRepository: SelectionHolder
) {
    private var started = false

    fun attach() {
        view.setUpAccessibility()
        if (!started) start()
    }

    fun detach() {
        started = false
    }

    fun retry() = start()

    fun onPrimaryButtonClicked() = retry()

    fun onSecondaryButtonClicked() = navigator.navigateTo(LoginStep.REPORT_PROBLEM)

    fun onTertiaryButtonClicked() = navigator.close()

    /** A PIN reset that can't start goes back to the login. */
    fun onPinCodeResetErrorConfirmed() = navigator.close()

    private fun start() {
        started = true
        val provider = view.getStartProvider()
        val token = view.getToken()
        val credentials = pushNotificationInfoRepository.getSelection()
        fetchInBackground { activationInfoRepository.startActivation(provider, token, credentials) }
            .observeStep(view.getLifecycleOwner(), view::showLoading, view::showError, navigator::showState)
    }
}
