package unnamed

/**
 * The phone number step: the number is checked while it is typed and sent on submit; the server
 * texts a code to it. On Android 13 and later the user is first asked to allow notifications.
 */
class AppActivationPhonePresenter(
    private val view: AppActivationPhoneView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val phoneValidator: PhoneValidator
) {
    private var askedForNotifications = false

    fun attach() {
        view.announceError()
        if (!askedForNotifications && !view.hasNotificationPermission()) {
            askedForNotifications = true
            view.showAlert()
        }
        onPhoneChanged()
    }

    fun detach() = Unit

    fun onPhoneChanged() {
        val field = view.getFields().first()
        when {
            phoneValidator.validate(field.value) -> {
                view.clearFieldErrorAndEndIcon(field)
                view.enableSubmitButton()
            }
            field.value.isBlank() -> view.disableSubmitButton()
            else -> {
                view.showError(field, null)
                view.disableSubmitButton()
            }
        }
    }

    fun onSubmitImeAction() = onSubmitClicked()

    fun onSubmitClicked() {
        val field = view.getFields().first()
        if (!phoneValidator.validate(field.value)) {
            view.showError(field, null)
            return
        }
        view.hideKeyboard()
        fetchInBackground { activationInfoRepository.registerPhoneNumber(field.value.trim()) }
            .observeStep(view.getLifecycleOwner(), view::showProgress, { _, message ->
                view.hideProgress()
                view.showError(field, message)
            }) {
                view.hideProgress()
                navigator.showState(it)
            }
    }
}
