/*
 * Tracks the step by which of currentPinCode and firstPinCode are still null: the current PIN,
 * then a new PIN, then its confirmation. onKeyPressed collects digits into inputPinCode and, once
 * PIN_LENGTH is reached, validates the entry for the current step, and showStep redraws the
 * matching title. The restore and get pairs let the three strings be saved and put back from
 * outside. A matching confirmation hands both PINs to changePinCode, whose failure sends the flow
 * back to the first step.
 */
package unnamed

import android.app.Activity
import nl.melleRa.R
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.views.appactivation.AppActivationActivity

/**
 * Changes the PIN from the profile: the current PIN, then a new one that keeps the rules, then the
 * new one again; the server changes it and the device keeps it. A user who can't give the current
 * PIN may reset it through the activation.
 */
class ResetPinCodePresenter(
    private val view: ResetPinCodeView,
    private val activity: Activity,
    private val pinCodeChange: PinCodeChangeViewModel,
    private val pinCodeValidator: PinCodeValidator,
    private val pinCodeValidationRules: PinCodeValidationRules,
    private val textResource: TextResourceProvider
) : PinCodeInputPresenter {
    /**
     * Null until an entered PIN passes validateCurrentPinCode, and while it is null every full
     * entry is checked as the current PIN.
     */
    private var currentPinCode: String? = null
    /**
     * Null until a new PIN passes validatePinCode. A failed confirmation nulls it again, which
     * returns to the new-PIN step rather than the start.
     */
    private var firstPinCode: String? = null
    private var inputPinCode = ""

    override fun start() {
        view.setupPinPad(SetPinCodePresenter.PIN_LENGTH, false, AuthenticationType.PIN_CODE)
        showStep()
        view.highlightDot(inputPinCode.length)
    }

    override fun release() = Unit

    fun restoreCurrentPinCode(pinCode: String?) {
        currentPinCode = pinCode
    }

    fun getCurrentPinCode(): String? = currentPinCode

    fun restoreFirstPinCode(pinCode: String?) {
        firstPinCode = pinCode
    }

    fun getFirstPinCode(): String? = firstPinCode

    override fun restoreInputPinCode(pinCode: String) {
        inputPinCode = pinCode
    }

    override fun getInputPinCode(): String = inputPinCode

    override fun onKeyPressed(button: KeyboardButton) {
        // A null from nextPin ends the handling, with inputPinCode and the dots left unchanged.
        inputPinCode = nextPin(inputPinCode, button) ?: return
        view.highlightDot(inputPinCode.length)
        if (inputPinCode.length < SetPinCodePresenter.PIN_LENGTH) return
        val pinCode = inputPinCode
        // The entry is taken and the input cleared before validation, so whatever the outcome, the
        // next step starts with no digits.
        inputPinCode = ""
        val current = currentPinCode
        val first = firstPinCode
        // The first null field picks the step, and showStep uses the same checks in the same
        // order, so the title and the validation agree.
        when {
            current == null -> if (pinCodeValidator.validateCurrentPinCode(pinCode).isEmpty()) {
                currentPinCode = pinCode
                view.hideMessage()
            } else {
                view.showErrorMessage(null, textResource.getText(R.string.pin_error_incorrect))
            }
            first == null -> {
                val errors = pinCodeValidator.validatePinCode(pinCode)
                if (errors.isEmpty()) firstPinCode = pinCode
                else view.showErrors(pinCodeValidationRules.getRules().filter { it.error in errors })
            }
            pinCodeValidator.validateConfirmationPinCode(first, pinCode).isNotEmpty() -> {
                firstPinCode = null
                view.showErrorMessage(null, textResource.getText(R.string.pin_error_not_equal))
            }
            else -> return changePinCode(current, pinCode)
        }
        // This is reached after every full entry except the matching confirmation, which returns
        // through changePinCode and leaves the confirm step shown while the server works.
        showStep()
        view.highlightDot(0)
    }

    private fun changePinCode(current: String, newPinCode: String) {
        // The observer is bound to the view's lifecycle owner, so updates stop once that owner is
        // destroyed.
        pinCodeChange.changePinCode(current, newPinCode).observe(view.getLifecycleOwner()) { result ->
            when (result.status) {
                Resource.ResourceStatus.LOADING -> view.showSubmitProgress()
                Resource.ResourceStatus.SUCCESS -> {
                    view.hideSubmitProgress()
                    view.onActivationStepCompleted()
                }
                else -> {
                    view.hideSubmitProgress()
                    view.showErrorMessage(result.code, result.message ?: textResource.getText(R.string.error_generic))
                    // ERROR and SESSION_TIMEOUT both land here. Clearing both PINs restarts the
                    // flow from the current-PIN step.
                    currentPinCode = null
                    firstPinCode = null
                    showStep()
                    view.highlightDot(0)
                }
            }
        }
    }

    override fun onSubmitClicked() = Unit

    override fun onSecondaryButtonClicked() = Unit

    override fun onResetRequested(fromSettings: Boolean) = view.showResetDialog()

    /** Confirmed, the PIN is reset through the activation, as a forgotten PIN is. */
    fun resetPin(confirmed: Boolean) {
        if (confirmed) activity.startActivity(AppActivationActivity.createIntent(activity, AppActivationStartProvider.PINCODE_RESET))
    }

    private fun showStep() = when {
        currentPinCode == null -> view.showTitle(textResource.getText(R.string.reset_current_title), null)
        firstPinCode == null -> {
            view.showTitle(textResource.getText(R.string.pin_set_title), textResource.getText(R.string.pin_set_subtitle))
            view.showRules(pinCodeValidationRules.getRules())
        }
        else -> view.showTitle(textResource.getText(R.string.pin_confirm_title), null)
    }
}
