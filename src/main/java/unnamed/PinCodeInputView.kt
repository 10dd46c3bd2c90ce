/*
 * Lists what a presenter can do to the PIN entry step. It can set up the keypad for a PIN length,
 * fingerprint and authentication type, and highlight a dot per digit entered. It can show the
 * rules and the broken ones, and switch the submit button and its progress.
 */
package unnamed

import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner

/**
 * The PIN step: a keypad, the entered digits as dots, the rules a new PIN must keep and errors.
 */
interface PinCodeInputView {
    fun getLifecycleOwner(): LifecycleOwner

    fun showErrors(errors: List<PinCodeRule>)

    fun showErrorMessage(errorCode: Int?, message: String)

    fun clearForm()

    fun showSecondaryButton()

    fun showRules(rules: List<PinCodeRule>)

    fun showTitle(title: String, subtitle: String?)

    fun highlightDot(index: Int)

    fun setupAccessibility()

    fun setupPinPad(numberOfDigits: Int, enableFingerprint: Boolean, authenticationType: AuthenticationType)

    fun hideErrors()

    fun enableSubmit()

    fun disableSubmit()

    fun hideSetPinHint()

    fun showSubmit()

    fun hideSubmit()

    fun showSubmitProgress()

    fun hideSubmitProgress()

    fun showLoading()

    fun showImage(imageUrl: String)

    fun presenterSetupField()

    fun onPinCodeCleared()

    fun onPinCodeComplete()

    /**
     * Lets the presenter receive the screen's hardware key events.
     */
    fun registerKeyEventCallback(callback: KeyEvent.Callback)

    fun onActivationStepCompleted()
}
