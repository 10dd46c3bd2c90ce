/*
 * Drives the password step. While the user types, the submit button follows the validator. On
 * submit, the password goes through the repository and the resulting state is passed to the
 * navigator.
 */
package unnamed

/**
 * The password of an existing web account, at least six characters, checked by the server.
 */
class AppActivationPasswordPresenter(
    private val view: AppActivationPasswordView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val passwordValidator: PasswordValidator
) {
    /**
     * The button state matches any prefilled value before the first keystroke.
     */
    fun start() = onPasswordChanged()

    fun stop() = Unit

    fun onPasswordChanged() {
        // Only the first form field is used; an empty list throws NoSuchElementException.
        val field = view.formFields.first()
        view.onFieldChanged(field)
        view.clearFieldError(field)
        if (passwordValidator.isValid(field.value)) view.enableSubmit() else view.disableSubmit()
    }

    fun onDoneAction() = onSubmitClicked()

    fun onSubmitClicked() {
        val field = view.formFields.first()
        if (!passwordValidator.isValid(field.value)) {
            // A null message leaves the view to choose its own text; no request is sent.
            view.showFieldError(field, null)
            return
        }
        view.hideKeyboard()
        fetchInBackground { activationInfoRepository.registerPassword(field.value) }
            .observeStep(view.getLifecycleOwner(), view::showProgress, { _, message ->
                view.hideProgress()
                view.showFieldError(field, message)
            }) {
                view.hideProgress()
                navigator.showState(it)
            }
    }

    /** A user who lost the password reports it. */
    fun onSecondaryActionClicked() = navigator.navigateTo(LoginStep.REPORT_PROBLEM)
}
