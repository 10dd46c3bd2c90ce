/*
 * Each text change revalidates the code field and switches the view's state. submit verifies the
 * code through ActivationInfoRepository, and resend registers the stored email again. Both
 * background calls show loading, hide it on either outcome, and put any error message on the code
 * field, which is the view's first item.
 */
package unnamed

import nl.melleRa.R
import nl.melleRa.views.appactivation.confirmmail.ConfirmMailView

/**
 * The mail code step: six digits, typed or brought by the mail's link. A new code is mailed to the
 * address given in the step before.
 */
class ConfirmMailPresenter(
    private val view: ConfirmMailView,
    private val activityView: ActivityView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val generalUserDataRepository: GeneralUserDataRepository,
    private val validateConfirmationCode: ValidateConfirmationCode
) {
    fun start() = onTextChanged()

    fun stop() = Unit

    fun onTextChanged() {
        if (validate()) view.onBack() else view.dismiss()
    }

    fun submitFromKeyboard() = submit()

    fun submit() {
        val field = code()
        // An invalid code only calls showTitle with no message; nothing is sent.
        if (!validate()) {
            view.showTitle(field, null)
            return
        }
        activityView.hideKeyboard()
        // The code is trimmed, so " 123456 " is sent as "123456".
        fetchInBackground { activationInfoRepository.verifyEmailToken(field.value.trim()) }
            .observeStep(view.presenterState, view::showLoading, { _, message ->
                view.hideLoading()
                view.showTitle(field, message)
            }) {
                view.hideLoading()
                view.onMailConfirmed(true)
                navigator.showState(it)
            }
    }

    /** Mails a new code to the address of the step before. */
    fun resend() {
        // Without a stored email, the user goes back to the address step instead of resending.
        val email = generalUserDataRepository.getEmail() ?: return navigator.navigateTo(LoginStep.REGISTER_EMAIL_ADDRESS)
        fetchInBackground { activationInfoRepository.registerEmail(email) }
            .observeStep(view.presenterState, view::refresh, { _, message ->
                view.hideLoading()
                view.showTitle(code(), message)
            }) {
                view.hideLoading()
                view.showMessage("")
                // The snackbar's text is resolved from the root view's context.
                SnackbarEvent.showPositive(activityView.getRootView().context.getString(R.string.activation_mail_code_sent))
            }
    }

    /**
     * Throws if the view has no items or its first item is not a FieldInfo.
     */
    private fun code(): FieldInfo = view.items.first() as FieldInfo

    /**
     * Also updates the view: openItem for a valid code, removeItem otherwise, so the field's state
     * follows each change.
     */
    private fun validate(): Boolean {
        val field = code()
        val valid = validateConfirmationCode.isValid(field.value)
        if (valid) view.openItem(field) else view.removeItem(field)
        return valid
    }
}
