/*
 * Drives the PIN pad through two rounds. firstPinCode holds the first PIN and is null during the
 * first round; inputPinCode holds the digits typed so far. Each key goes through nextPin. At five
 * digits, the first round validates and moves to confirmation, and the second round compares
 * against the first and shows submit. onSubmitClicked hands the confirmed PIN to the use case and
 * observes its steps on the view's lifecycle. Both fields can be saved and restored through the
 * get and restore methods, and start redraws from them.
 */
package unnamed

import nl.melleRa.R

/**
 * Sets a new PIN: five digits that keep the rules, then the same five again. The server registers
 * it and the device keeps it.
 */
class SetPinCodePresenter(
    private val view: PinCodeInputView,
    private val navigator: ActivationNavigator,
    private val appActivationUseCase: RegisterPinCodeUseCase,
    private val pinCodeValidator: PinCodeValidator,
    private val pinCodeValidationRules: PinCodeValidationRules,
    private val textResource: TextResourceProvider
) : PinCodeInputPresenter {
    private var firstPinCode: String? = null
    private var inputPinCode = ""

    override fun start() {
        view.setupPinPad(PIN_LENGTH, true, AuthenticationType.PIN_CODE)
        view.clearForm()
        view.hideSubmit()
        showStep()
        view.highlightDot(inputPinCode.length)
    }

    override fun release() = Unit

    fun restoreFirstPinCode(pinCode: String?) {
        firstPinCode = pinCode
    }

    fun getFirstPinCode(): String? = firstPinCode

    override fun restoreInputPinCode(pinCode: String) {
        inputPinCode = pinCode
    }

    override fun getInputPinCode(): String = inputPinCode

    override fun onKeyPressed(button: KeyboardButton) {
        // nextPin returns null when nothing changes (clear on an empty PIN, the fingerprint key,
        // or a digit past five), and handling stops here without redrawing.
        inputPinCode = nextPin(inputPinCode, button) ?: return
        view.highlightDot(inputPinCode.length)
        if (inputPinCode.length < PIN_LENGTH) {
            view.hideSubmit()
            return
        }
        // Copied to a local so the non-null smart cast holds for the confirmation check.
        val first = firstPinCode
        if (first == null) {
            val errors = pinCodeValidator.validatePinCode(inputPinCode)
            if (errors.isNotEmpty()) {
                // Only the rules whose error the validator reported are shown. If just one check
                // failed, the user sees that single rule.
                view.showErrors(pinCodeValidationRules.getRules().filter { it.error in errors })
                reset()
                return
            }
            // The PIN passed validation: it becomes the first PIN, and the input empties for the
            // confirmation round.
            firstPinCode = inputPinCode
            inputPinCode = ""
            view.hideErrors()
            showStep()
            view.highlightDot(0)
        } else if (pinCodeValidator.validateConfirmationPinCode(first, inputPinCode).isNotEmpty()) {
            view.showErrorMessage(null, textResource.getText(R.string.pin_error_not_equal))
            // A mismatch drops the first PIN too, so the user starts again at the set step instead
            // of retyping only the confirmation.
            firstPinCode = null
            reset()
            showStep()
        } else {
            view.onPinCodeComplete()
            view.showSubmit()
            view.enableSubmit()
        }
    }

    override fun onSubmitClicked() {
        // Runs only when a first PIN exists and equals the current input; otherwise the click does
        // nothing.
        val pinCode = firstPinCode?.takeIf { it == inputPinCode } ?: return
        appActivationUseCase.activateApp(pinCode)
            .observeStep(view.getLifecycleOwner(), view::showSubmitProgress, { code, message ->
                view.hideSubmitProgress()
                view.showErrorMessage(code, message ?: textResource.getText(R.string.something_went_wrong_description))
                // On failure the whole flow restarts from the set step, as with a mismatch.
                firstPinCode = null
                reset()
                showStep()
            }) {
                view.hideSubmitProgress()
                view.onActivationStepCompleted()
                navigator.showState(it)
            }
    }

    override fun onSecondaryButtonClicked() = Unit

    override fun onResetRequested(fromSettings: Boolean) = Unit

    /**
     * The title depends on the round: the set title and the rules while firstPinCode is null, the
     * confirm title otherwise.
     */
    private fun showStep() {
        if (firstPinCode == null) {
            view.showTitle(textResource.getText(R.string.pin_set_title), textResource.getText(R.string.pin_set_subtitle))
            view.showRules(pinCodeValidationRules.getRules())
        } else {
            view.showTitle(textResource.getText(R.string.pin_confirm_title), null)
            view.hideSetPinHint()
        }
    }

    private fun reset() {
        inputPinCode = ""
        view.hideSubmit()
        view.highlightDot(0)
    }

    companion object {
        /**
         * Both the pad's dot count and the cap in nextPin read this.
         */
        const val PIN_LENGTH = 5
    }
}

/** The PIN after a key: a digit is added up to five, clear takes the last one off; null: no change. */
fun nextPin(pinCode: String, button: KeyboardButton): String? = when (button) {
    // A digit key appends its ordinal as text; for example, ordinal 7 appends "7". Once five
    // digits are there, nothing more is added.
    KeyboardButton.BUTTON_CLEAR -> if (pinCode.isEmpty()) null else pinCode.dropLast(1)
    KeyboardButton.BUTTON_FINGERPRINT -> null
    else -> if (pinCode.length >= SetPinCodePresenter.PIN_LENGTH) null else pinCode + button.ordinal
}
