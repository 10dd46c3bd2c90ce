package unnamed

import nl.melleRa.R

/**
 * Asks the PIN of the existing account the activation found. A user who doesn't know it skips this
 * and sets a new PIN instead.
 */
class VerifyPinCodePresenter(
    private val view: PinCodeInputView,
    private val navigator: ActivationNavigator,
    private val activationInfoRepository: ActivationInfoRepository,
    private val textResource: TextResourceProvider
) : PinCodeInputPresenter {
    private var inputPinCode = ""

    override fun start() {
        view.setupPinPad(SetPinCodePresenter.PIN_LENGTH, true, AuthenticationType.PIN_CODE)
        view.showTitle(textResource.getText(R.string.pin_verify_title), textResource.getText(R.string.pin_verify_subtitle))
        view.showSecondaryButton()
        view.hideSetPinHint()
        view.hideSubmit()
        view.highlightDot(inputPinCode.length)
    }

    override fun release() = Unit

    override fun restoreInputPinCode(pinCode: String) {
        inputPinCode = pinCode
    }

    override fun getInputPinCode(): String = inputPinCode

    override fun onKeyPressed(button: KeyboardButton) {
        inputPinCode = nextPin(inputPinCode, button) ?: return
        view.highlightDot(inputPinCode.length)
        if (inputPinCode.length == SetPinCodePresenter.PIN_LENGTH) {
            view.hideErrors()
            view.showSubmit()
            view.enableSubmit()
        } else {
            view.hideSubmit()
        }
    }

    override fun onSubmitClicked() {
        val pinCode = inputPinCode.takeIf { it.length == SetPinCodePresenter.PIN_LENGTH } ?: return
        fetchInBackground { activationInfoRepository.verifyPinCode(pinCode) }
            .observeStep(view.getLifecycleOwner(), view::showSubmitProgress, { code, message ->
                view.hideSubmitProgress()
                view.showErrorMessage(code, message ?: textResource.getText(R.string.something_went_wrong_description))
                inputPinCode = ""
                view.hideSubmit()
                view.highlightDot(0)
            }) {
                view.hideSubmitProgress()
                view.onActivationStepCompleted()
                navigator.showState(it)
            }
    }

    override fun onSecondaryButtonClicked() = onResetRequested(false)

    /** Skips the old PIN: the server goes on to setting a new one. */
    override fun onResetRequested(fromSettings: Boolean) {
        fetchInBackground { activationInfoRepository.forgotAuthentication() }
            .observeStep(view.getLifecycleOwner(), view::showLoading, { code, message ->
                view.showErrorMessage(code, message ?: textResource.getText(R.string.something_went_wrong_description))
            }, navigator::showState)
    }
}
