package unnamed

/**
 * The e-mail address step: the address is checked while it is typed and sent on confirm; the
 * server mails a code to it.
 */
class SetupMailPresenter(
    private val view: SetupMailView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val emailValidator: EmailValidator
) {
    fun attach() {
        view.setLiveRegion()
        onEmailChanged()
    }

    fun detach() = Unit

    fun onEmailChanged() {
        val field = view.getFieldInfos().first()
        when {
            emailValidator.validate(field.value) -> {
                view.onFieldValid(field)
                view.enableButton()
            }
            field.value.isBlank() -> view.disableButton()
            else -> {
                view.showFieldError(field, null)
                view.disableButton()
            }
        }
    }

    fun submit() = confirm()

    fun confirm() {
        val field = view.getFieldInfos().first()
        if (!emailValidator.validate(field.value)) {
            view.showFieldError(field, null)
            return
        }
        val email = field.value.trim()
        view.hideKeyboard()
        fetchInBackground { activationInfoRepository.registerEmail(email) }
            .observeStep(view.asView(), view::showLoading, { _, message ->
                view.hideLoading()
                view.showFieldError(field, message)
            }) {
                view.hideLoading()
                // The mail step asks for a new code with this address.
                generalUserDataRepository.setEmail(email)
                navigator.showState(it)
            }
    }
}
